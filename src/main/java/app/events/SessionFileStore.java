/*
 * Persists per-session event records as JSON files and lists session files and ids from the
 * directories the file-store helper exposes. writeEvent serializes an event and names it with a
 * zero-padded counter that this store shares across all sessions. It writes the file under the
 * session's directory, then trims that directory to the configured maximum. The static helpers
 * read and write files as UTF-8 and delete lists of files.
 */
package app.events;

import settings.SettingsProvider;

import sorting.SortComparator;

import android.util.Log;

import app.clip.ui.SessionEvent;

import reports.EventFilter;
import reports.EventReporter;

import serialization.EventSerializer;

import config.SessionSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionFileStore {
    public static final int maxEventFiles;
    public static final Charset utf8Charset;
    public static final SortComparator fileComparator;
    public static final EventFilter eventFileFilter;
    public static final EventSerializer serializer;
    /**
     * Starts at 0 for each instance and is never reset, so event numbers keep rising across
     * sessions, and a new store begins again at 0.
     */
    public final AtomicInteger eventCounter;
    public final ShapeProvider fileStore;
    public final SettingsProvider settings;
    public final EventReporter reporter;

    public SessionFileStore(ShapeProvider fileStore, SettingsProvider settings, EventReporter reporter) {
        this.eventCounter = new AtomicInteger(0);
        this.fileStore = fileStore;
        this.settings = settings;
        this.reporter = reporter;
    }

    /**
     * The result of each delete is ignored, so a file that cannot be deleted stays without notice.
     * The list must hold only File objects, or the loop throws ClassCastException.
     */
    public static void deleteFiles(List files) {
        for (File file : (List<File>) files) {
            file.delete();
        }
    }

    public static String readFile(File file) throws IOException {
        // Reads in 8 KB chunks until read returns -1 at end of file, then decodes all the bytes at
        // once, so a multi-byte UTF-8 character split across chunks is still decoded whole. The
        // stream is closed on return or on error.
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (FileInputStream inputStream = new FileInputStream(file)) {
            while (true) {
                int read = inputStream.read(buffer);
                if (read > 0) {
                    out.write(buffer, 0, read);
                } else {
                    return new String(out.toByteArray(), utf8Charset);
                }
            }
        }
    }

    public static void writeFile(File file, String data) throws IOException {
        // FileOutputStream without append truncates an existing file, so writing again replaces
        // the content. The writer is closed, and its text flushed, even if write throws.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), utf8Charset)) {
            writer.write(data);
        }
    }

    public final ArrayList listAllFiles() {
        ArrayList allFiles = new ArrayList();
        ShapeProvider fileStore = this.fileStore;
        // Open and closed session files are merged and sorted together with the shared comparator.
        allFiles.addAll(ShapeProvider.toFileList(((File) fileStore.openSessionsDir).listFiles()));
        allFiles.addAll(ShapeProvider.toFileList(((File) fileStore.closedSessionsDir).listFiles()));
        Collections.sort(allFiles, fileComparator);
        // Native session files are sorted on their own and appended, so they always come after the
        // others, whatever the comparator says.
        List nativeFiles = ShapeProvider.toFileList(((File) fileStore.nativeSessionsDir).listFiles());
        Collections.sort(nativeFiles, fileComparator);
        allFiles.addAll(nativeFiles);
        return allFiles;
    }

    public final NavigableSet listSessionIds() {
        ShapeProvider fileStore = this.fileStore;
        String[] sessionDirs = ((File) fileStore.sessionsDir).list();
        List files = ShapeProvider.toFileList(sessionDirs);
        // The set drops duplicate names, and its descending view lists them in reverse natural
        // order, so the greatest id comes first.
        return new TreeSet(files).descendingSet();
    }

    public final void writeEvent(SessionEvent event, String sessionId, boolean isImmediate) {
        ShapeProvider fileStore = this.fileStore;
        // Settings are read before writing, so the limit applied below is the one in force when
        // this event is written.
        SessionSettings sessionSettings = this.settings.current().session;
        serializer.getClass();
        String eventJson = EventSerializer.json.toJson(event);
        // getAndIncrement gives each call a distinct number, even across threads. Formatted to ten
        // digits, 7 becomes 0000000007, so the names built from it share one width.
        int order = this.eventCounter.getAndIncrement();
        Locale locale = Locale.US;
        String eventName = android.support.v4.media.c_2.p("event", String.format(locale, "%010d", new Object[]{order}), isImmediate ? "_" : "");

        // A failed write is only logged; the trim below still runs.
        try {
            File eventFile = fileStore.getSessionFile(sessionId, eventName);
            writeFile(eventFile, eventJson);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }

        EventFilter fileFilter = new EventFilter(3);
        fileStore.getClass();
        File sessionDir = new File((File) fileStore.sessionsDir, sessionId);
        // Creates the directory if it is missing, so the listing below has a directory to read.
        sessionDir.mkdirs();
        List<File> eventFiles = ShapeProvider.toFileList(sessionDir.listFiles(fileFilter));
        Collections.sort(eventFiles, new SortComparator(14));

        // Trim the session's event files down to the configured limit.
        int count = eventFiles.size();
        // Deletes files from the front of the sorted list until at most maxCount remain. Trace:
        // with 5 files and maxCount 3, it deletes the first two and returns at the third. With
        // maxCount 0 or below, every file is deleted.
        for (File f : eventFiles) {
            if (count <= sessionSettings.maxCount) {
                return;
            }
            ShapeProvider.deleteQuietly(f);
            count--;
        }
    }

    static {
        utf8Charset = Charset.forName("UTF-8");
        maxEventFiles = 15;
        serializer = new EventSerializer();
        fileComparator = new SortComparator(13);
        eventFileFilter = new EventFilter(2);
    }
}
