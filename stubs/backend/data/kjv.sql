-- Sample translation for the backend stand-in and the tests (not the app's data): a few public-domain
-- King James Version verses in the schema of src/main/assets/translation_schema.sql.
INSERT INTO chapters (_id, title, num, mode) VALUES
    (1, 'Genesis', 2, 1),
    (2, 'Exodus', 1, 1),
    (40, 'Matthew', 1, 2),
    (43, 'John', 1, 2);
INSERT INTO texts (chapter_id, chapter_num, text, position, head) VALUES
    (1, 1, 'The Creation', 0, 1),
    (1, 1, 'In the beginning God created the heaven and the earth.', 1, 0),
    (1, 1, 'And the earth was without form, and void; and darkness was upon the face of the deep. And the Spirit of God moved upon the face of the waters.', 2, 0),
    (1, 1, 'And God said, Let there be light: and there was light.', 3, 0),
    (1, 1, 'And God saw the light, that it was good: and God divided the light from the darkness.', 4, 0),
    (1, 1, 'And God called the light Day, and the darkness he called Night. And the evening and the morning were the first day.', 5, 0),
    (1, 2, 'Thus the heavens and the earth were finished, and all the host of them.', 1, 0),
    (1, 2, 'And on the seventh day God ended his work which he had made; and he rested on the seventh day from all his work which he had made.', 2, 0),
    (1, 2, 'And God blessed the seventh day, and sanctified it: because that in it he had rested from all his work which God created and made.', 3, 0),
    (2, 1, 'Now these are the names of the children of Israel, which came into Egypt; every man and his household came with Jacob.', 1, 0),
    (2, 1, 'Reuben, Simeon, Levi, and Judah,', 2, 0),
    (2, 1, 'Issachar, Zebulun, and Benjamin,', 3, 0),
    (40, 1, 'The book of the generation of Jesus Christ, the son of David, the son of Abraham.', 1, 0),
    (40, 1, 'Abraham begat Isaac; and Isaac begat Jacob; and Jacob begat Judas and his brethren;', 2, 0),
    (40, 1, 'And Judas begat Phares and Zara of Thamar; and Phares begat Esrom; and Esrom begat Aram;', 3, 0),
    (43, 1, 'In the beginning was the Word, and the Word was with God, and the Word was God.', 1, 0),
    (43, 1, 'The same was in the beginning with God.', 2, 0),
    (43, 1, 'All things were made by him; and without him was not any thing made that was made.', 3, 0),
    (43, 1, 'In him was life; and the life was the light of men.', 4, 0),
    (43, 1, 'And the light shineth in darkness; and the darkness comprehended it not.', 5, 0);
