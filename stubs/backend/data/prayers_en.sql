-- Data for the app's backend stand-in (stubs/backend): the prayers database prayers_en.db.
-- Each message is "title: text"; the app shows the text after the colon.
CREATE TABLE prayers_en (_id INTEGER PRIMARY KEY, tag TEXT, category TEXT, message TEXT);
INSERT INTO prayers_en (tag, category, message) VALUES
('Morning', 'Gratitude Prayers', 'For a new day: Father, thank you for the rest of the night and the gift of this morning. Let my first words today be words of thanks.'),
('Morning', 'Gratitude Prayers', 'For daily bread: Lord, every good thing on my table comes from your hand. Teach me to receive it with a thankful heart.'),
('Morning', 'Gratitude Prayers', 'For those around me: God, thank you for the people you have placed in my life. Help me to see them as your gifts.'),
('Morning', 'Strength Prayers', 'For the tasks ahead: Lord, the work of this day is more than I can carry alone. Lend me your strength and steady my hands.'),
('Morning', 'Strength Prayers', 'For courage: Father, when fear rises in me today, remind me that you go before me and walk beside me.'),
('Morning', 'Guidance', 'For wise choices: Holy Spirit, guide my decisions today, so that what I choose honours you and helps my neighbour.'),
('Morning', 'Guidance', 'For a listening heart: Lord, quiet the noise within me, so that I may hear your voice in the small moments of this day.'),
('Evening', 'Rest Prayers', 'For peaceful sleep: Lord, I lay down the cares of this day before you. Watch over me through the night and give me rest.'),
('Evening', 'Rest Prayers', 'For a quiet mind: Father, calm the thoughts that keep me awake, and let me sleep in the peace that only you give.'),
('Evening', 'Forgiveness Prayers', 'For the wrongs of today: Merciful God, forgive what I have done amiss today, in word, in deed and in thought.'),
('Evening', 'Forgiveness Prayers', 'For a soft heart: Lord, as you have forgiven me, help me to let go of every grudge before the sun goes down.'),
('Evening', 'Forgiveness Prayers', 'For peace with others: Father, mend what was broken between me and others today, and let tomorrow begin in peace.'),
('Healing', 'Body', 'For the sick: Lord Jesus, you touched the sick and made them well. Lay your healing hand on all who suffer tonight.'),
('Healing', 'Body', 'For recovery: Great Physician, give strength to my body, patience in my waiting and skill to those who care for me.'),
('Healing', 'Heart Prayers', 'For a broken heart: God of comfort, come near to me in my sorrow, and bind up the wounds no one else can see.'),
('Healing', 'Heart Prayers', 'For those who grieve: Lord, hold close all who mourn today, and give them hope that does not fade.'),
('Healing', 'Heart Prayers', 'For inner peace: Prince of Peace, still the storm within me and fill the empty places with your love.');
