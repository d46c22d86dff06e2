-- Second sample translation for the backend stand-in and the tests (not the app's data): two
-- public-domain Bible in Basic English verses, so that switching translations has one to switch to.
INSERT INTO chapters (_id, title, num, mode) VALUES
    (1, 'Genesis', 1, 1);
INSERT INTO texts (chapter_id, chapter_num, text, position, head) VALUES
    (1, 1, 'At the first God made the heaven and the earth.', 1, 0),
    (1, 1, 'And the earth was waste and without form; and it was dark on the face of the deep: and the Spirit of God was moving on the face of the waters.', 2, 0);
