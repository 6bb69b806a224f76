#!/usr/bin/env python3
"""Makes src/main/assets/Bible.db from Debian's sword-text-web (World English Bible with
Deuterocanon, public domain): mod2imp engWEB2015eb | python3 tools/make_bible_db.py OUT.db"""
import re
import sqlite3
import sys

# (name in the module, title in the app), in the 73-book order: ids 523-568 mode 1, 569-595 mode 2
BOOKS = [
    ("Genesis", "Genesis"), ("Exodus", "Exodus"), ("Leviticus", "Leviticus"), ("Numbers", "Numbers"),
    ("Deuteronomy", "Deuteronomy"), ("Joshua", "Joshua"), ("Judges", "Judges"), ("Ruth", "Ruth"),
    ("I Samuel", "1 Samuel"), ("II Samuel", "2 Samuel"), ("I Kings", "1 Kings"), ("II Kings", "2 Kings"),
    ("I Chronicles", "1 Chronicles"), ("II Chronicles", "2 Chronicles"), ("Ezra", "Ezra"),
    ("Nehemiah", "Nehemiah"), ("Tobit", "Tobit"), ("Judith", "Judith"), ("Esther", "Esther"),
    ("I Maccabees", "1 Maccabees"), ("II Maccabees", "2 Maccabees"), ("Job", "Job"), ("Psalms", "Psalms"),
    ("Proverbs", "Proverbs"), ("Ecclesiastes", "Ecclesiastes"), ("Song of Solomon", "Song of Songs"),
    ("Wisdom", "Wisdom"), ("Sirach", "Sirach"), ("Isaiah", "Isaiah"), ("Jeremiah", "Jeremiah"),
    ("Lamentations", "Lamentations"), ("Baruch", "Baruch"), ("Ezekiel", "Ezekiel"), ("Daniel", "Daniel"),
    ("Hosea", "Hosea"), ("Joel", "Joel"), ("Amos", "Amos"), ("Obadiah", "Obadiah"), ("Jonah", "Jonah"),
    ("Micah", "Micah"), ("Nahum", "Nahum"), ("Habakkuk", "Habakkuk"), ("Zephaniah", "Zephaniah"),
    ("Haggai", "Haggai"), ("Zechariah", "Zechariah"), ("Malachi", "Malachi"),
    ("Matthew", "Matthew"), ("Mark", "Mark"), ("Luke", "Luke"), ("John", "John"), ("Acts", "Acts"),
    ("Romans", "Romans"), ("I Corinthians", "1 Corinthians"), ("II Corinthians", "2 Corinthians"),
    ("Galatians", "Galatians"), ("Ephesians", "Ephesians"), ("Philippians", "Philippians"),
    ("Colossians", "Colossians"), ("I Thessalonians", "1 Thessalonians"),
    ("II Thessalonians", "2 Thessalonians"), ("I Timothy", "1 Timothy"), ("II Timothy", "2 Timothy"),
    ("Titus", "Titus"), ("Philemon", "Philemon"), ("Hebrews", "Hebrews"), ("James", "James"),
    ("I Peter", "1 Peter"), ("II Peter", "2 Peter"), ("I John", "1 John"), ("II John", "2 John"),
    ("III John", "3 John"), ("Jude", "Jude"), ("Revelation of John", "Revelation"),
]

def plain(osis):
    osis = osis.split("<chapter eID")[0]  # what follows a chapter's end is the next book's front matter
    osis = re.sub(r"<title\b.*?</title>", "", osis)
    text = re.sub(r"<[^>]*>", "", re.sub(r"<note\b.*?</note>", "\0", osis))
    text = re.sub(r"(?<=\S)\x00+(?=[\w“‘])", " ", text)  # a note stood between a word or mark and the next word
    return " ".join(text.replace("\0", "").split())

def main(out):
    ids = {name: 523 + i for i, (name, _) in enumerate(BOOKS)}
    texts, key = {}, None
    for line in sys.stdin:
        m = re.match(r"\$\$\$(.+) (\d+):(\d+)$", line.rstrip("\n"))
        if m:
            key = (m.group(1), int(m.group(2)), int(m.group(3)))
        elif key and key[0] in ids and key[1] > 0 and key[2] > 0:
            texts[(ids[key[0]], key[1], key[2])] = plain(line)
            key = None
    # a verse that the text leaves out (only a note) stays as an empty row, so positions have no gaps
    last = {}
    for (book, chapter, verse), text in texts.items():
        if text:
            last[(book, chapter)] = max(verse, last.get((book, chapter), 0))
    verses = [(book, verse, chapter, texts.get((book, chapter, verse), ""))
              for (book, chapter), end in sorted(last.items()) for verse in range(1, end + 1)]
    db = sqlite3.connect(out)
    db.executescript(
        "DROP TABLE IF EXISTS chapters; DROP TABLE IF EXISTS texts;"
        "CREATE TABLE chapters (_id INTEGER PRIMARY KEY, title TEXT, num INTEGER, short_title TEXT, mode TEXT);"
        "CREATE TABLE texts (_id INTEGER PRIMARY KEY, chapter_id INTEGER, position INTEGER,"
        " chapter_num INTEGER, rank TEXT, bookmark TEXT, highlight TEXT, note TEXT, bookmark_date TEXT,"
        " highlight_date TEXT, note_date TEXT, head TEXT, text TEXT);")
    for i, (name, title) in enumerate(BOOKS):
        chapters = max(c for b, _, c, _ in verses if b == 523 + i)
        db.execute("INSERT INTO chapters VALUES (?, ?, ?, ?, ?)",
                   (523 + i, title, chapters, title[:3], "1" if i < 46 else "2"))
    db.executemany("INSERT INTO texts (chapter_id, position, chapter_num, text) VALUES (?, ?, ?, ?)", verses)
    db.execute("PRAGMA user_version = 1")
    db.commit()
    db.execute("VACUUM")
    db.close()

if __name__ == "__main__":
    main(sys.argv[1])
