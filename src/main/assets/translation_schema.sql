-- Schema of a translation database <name>.db. chapters holds one row per book: num is its number
-- of chapters, mode 1 the Old and 2 the New Testament. texts holds one row per line of a chapter,
-- chapter_id being the book's _id: head 0 is a numbered verse (position its number), any other
-- value a heading line; color, bookmark and note stay NULL until the reader sets them. FTS is the
-- search index that rebuildSearchIndex fills from the other two.
CREATE TABLE chapters (
    _id INTEGER PRIMARY KEY,
    title TEXT NOT NULL,
    num INTEGER NOT NULL,
    mode INTEGER NOT NULL
);
CREATE TABLE texts (
    chapter_id INTEGER NOT NULL REFERENCES chapters(_id),
    chapter_num INTEGER NOT NULL,
    text TEXT NOT NULL,
    position INTEGER NOT NULL,
    head INTEGER NOT NULL DEFAULT 0,
    color INTEGER,
    bookmark INTEGER,
    note TEXT,
    highlight INTEGER,
    ntext TEXT
);
CREATE VIRTUAL TABLE FTS USING fts4 (book_name, book_id, no_of_chapters, generation, chapter_num, verse_num, verse);
