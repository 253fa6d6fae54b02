/*
 * Turns an incoming SEND or SEND_MULTIPLE intent into a list of shared files and copies them into
 * the app cache. handleShareIntent collects stream and clip URIs and keeps external content URIs.
 * It reads each one's name, size and type and stores the result in sharedItems, along with an
 * optional shortcut id and label. copySharedItems then copies sharedItems into the shared_in cache
 * folder and reports one map per item.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class ShareIntentHandler {
    /**
     * Replaced as a whole rather than modified: reset to the empty default and then set to the new
     * list when a share is accepted.
     */
    public List sharedItems = ShortcutDefaults.EMPTY_LIST;
    public String shortcutId;
    public String shortcutLabel;
    public final Activity activity;

    public ShareIntentHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true only when at least one readable external content URI was found; on false, the
     * previous sharedItems, shortcutId and shortcutLabel are left as they were.
     */
    public final boolean handleShareIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        String action = intent.getAction();
        if (!(StringCompare.areEqual(action, "android.intent.action.SEND")
                || StringCompare.areEqual(action, "android.intent.action.SEND_MULTIPLE"))) {
            return false;
        }
        // An activity reopened from the recent-apps list gets its original intent again, and this
        // check stops the same share from being handled twice.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            return false;
        }
        ArrayList streamUris = new ArrayList();
        if (StringCompare.areEqual(intent.getAction(), "android.intent.action.SEND")) {
            Uri single;
            // From API 33 the stream extra is read through a helper; older releases use the
            // untyped getter directly.
            if (Build.VERSION.SDK_INT >= 33) {
                single = (Uri) IntentExtras.getStreamUri(intent);
            } else {
                single = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
            }
            if (single != null) {
                streamUris.add(single);
            }
        } else {
            ArrayList many;
            if (Build.VERSION.SDK_INT >= 33) {
                many = ShortcutInfoBuilders.getStreamUris(intent);
            } else {
                many = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            }
            if (many != null) {
                streamUris.addAll(many);
            }
        }
        ClipData clip = intent.getClipData();
        // Clip data is only a fallback, used when the stream extra gave no URI; null clip items
        // are skipped.
        if (streamUris.isEmpty() && clip != null) {
            int clipCount = clip.getItemCount();
            for (int i = 0; i < clipCount; i++) {
                Uri item = clip.getItemAt(i).getUri();
                if (item != null) {
                    streamUris.add(item);
                }
            }
        }
        // Duplicates are collapsed through a set before the Lists.take(10, ...) cap, so a URI
        // shared twice counts once toward the limit.
        Iterable uniqueContentUris = Lists.toList(Lists.toMutableSet(streamUris));
        List externalContentUris = new ArrayList();
        // Only content URIs not served by this app's own providers are accepted
        for (Object value : Lists.take(10, uniqueContentUris)) {
            Uri uri = (Uri) value;
            if (StringCompare.areEqual(uri.getScheme(), "content")) {
                String authority = uri.getAuthority();
                if (authority != null) {
                    String packageName = activity.getPackageName();
                    // This is a prefix test, so any authority that merely starts with the package
                    // name string is dropped too, not only ones equal to it.
                    if (!authority.startsWith(packageName)) {
                        externalContentUris.add(value);
                    }
                }
            }
        }
        List files = new ArrayList();
        for (Object value : externalContentUris) {
            Uri uri = (Uri) value;
            String kindHint = intent.getType();
            // -1 marks an unknown size. It stays -1 when the SIZE column is missing or null, and
            // copySharedItems then gets past its early size check and relies on counting bytes.
            long sizeBytes = -1L;
            String name = null;
            try {
                Cursor cursor = activity.getContentResolver()
                        .query(uri, new String[]{OpenableColumns.DISPLAY_NAME,
                                OpenableColumns.SIZE}, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                            name = nameIndex >= 0 && !cursor.isNull(nameIndex)
                                    ? cursor.getString(nameIndex) : null;
                            if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                                sizeBytes = cursor.getLong(sizeIndex);
                            }
                        }
                    } catch (Throwable failure) {
                        // closeWith is given the cursor and the failure before the rethrow, and
                        // the catch below then skips this entry.
                        ActiveChannelHolder.closeWith(cursor, failure);
                        throw failure;
                    }
                    cursor.close();
                }
            } catch (Exception ignored) {
                // Entries whose metadata cannot be read are skipped
                continue;
            }
            // The resolver's type wins over the intent's type; application/octet-stream is used
            // only when both are null.
            String resolvedType = activity.getContentResolver().getType(uri);
            if (resolvedType == null) {
                if (kindHint == null) {
                    kindHint = "application/octet-stream";
                }
            } else {
                kindHint = resolvedType;
            }
            String finalName = name == null ? "file" :
                    StringUtils.isBlank(name) ? "file" : name;
            files.add(new SharedFile(uri, finalName, kindHint, sizeBytes));
        }
        if (files.isEmpty()) return false;
        sharedItems = ShortcutDefaults.EMPTY_LIST;
        shortcutId = null;
        shortcutLabel = null;
        // The old shared_in folder goes through deleteRecursively before the new list is stored,
        // so stale copies are not mixed with the new items.
        CoroutineLauncher.deleteRecursively(getSharedDir());
        sharedItems = files;
        String id = intent.getStringExtra(Intent.EXTRA_SHORTCUT_ID);
        // Only ids with the share-patient: prefix are read. Its 14 characters are removed, so
        // share-patient:42 gives shortcutId 42, and the bare prefix gives null.
        if (id != null && id.startsWith("share-patient:")) {
            String patientId = id;
            if (patientId.startsWith("share-patient:")) {
                patientId = patientId.substring(14);
            }
            shortcutId = patientId.length() == 0 ? null : patientId;
            String label = null;
            // The label lookup compares the full, still-prefixed id with each dynamic shortcut;
            // any exception, or no match, leaves shortcutLabel null.
            ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
            try {
                ShortcutInfo match = null;
                if (manager != null) {
                    for (Object shortcut : manager.getDynamicShortcuts()) {
                        if (StringCompare.areEqual(((ShortcutInfo) shortcut).getId(), id)) {
                            match = (ShortcutInfo) shortcut;
                            break;
                        }
                    }
                }
                if (match != null) {
                    CharSequence shortLabel = match.getShortLabel();
                    if (shortLabel != null) {
                        label = shortLabel.toString();
                    }
                }
            } catch (Exception ignored) {
            }
            shortcutLabel = label;
        }
        return true;
    }

    public final File getSharedDir() {
        return new File(activity.getCacheDir(), "shared_in");
    }

    /**
     * Returns one map per item in sharedItems order. Each map always has index, name and mimeType,
     * then either path and size or an error of too_large or unreadable. The folder is cleared and
     * recreated first, so copies from a previous call are gone.
     */
    public final ArrayList copySharedItems() {
        CoroutineLauncher.deleteRecursively(getSharedDir());
        getSharedDir().mkdirs();
        Iterable iterable = sharedItems;
        ArrayList results = new ArrayList(CollectionUtils.sizeOrDefault(iterable));
        int index = 0;
        for (Object item : iterable) {
            int i = index + 1;
            // Guards against index wrapping past Integer.MAX_VALUE; index serves both as the map
            // value and as the file name prefix.
            if (index < 0) {
                Checks.throwIndexOverflow();
                throw null;
            }
            Map result = new LinkedHashMap(
                    MapUtils.mapCapacity(3));
            SharedFile file = (SharedFile) item;
            MapUtils.putAll(result, new Pair[]{new Pair("index", index),
                    new Pair("name", file.name), new Pair("mimeType", file.mimeType)});
            // Files over 25 MiB are not copied
            if (file.size > 26214400L) {
                // Reached from the reported size alone, before opening; an unknown size of -1
                // passes here, and the byte count below enforces the same limit.
                result.put("error", "too_large");
            } else {
                // Each character outside letters, digits, dot, underscore and hyphen becomes an
                // underscore, so my photo (1).jpg becomes my_photo__1_.jpg before the 80-character
                // take.
                String safeName = StringUtils.take(80,
                        Pattern.compile("[^A-Za-z0-9._-]").matcher(file.name).replaceAll("_"));
                if (safeName.length() == 0) {
                    safeName = "file";
                }
                // The index prefix keeps names distinct when two items sanitize to the same text,
                // e.g. 0-a.jpg and 1-a.jpg.
                File target = new File(getSharedDir(),
                        index + "-" + safeName);
                try {
                    InputStream input = activity.getContentResolver().openInputStream(file.uri);
                    if (input == null) {
                        result.put("error", "unreadable");
                    } else {
                        long total = 0L;
                        try {
                            FileOutputStream output = new FileOutputStream(target);
                            try {
                                byte[] buffer = new byte[65536];
                                while (true) {
                                    int read = input.read(buffer);
                                    if (read < 0) {
                                        break;
                                    }
                                    total += (long) read;
                                    // The chunk that crosses the limit is counted but not written,
                                    // and the loop stops; the partly written file is deleted
                                    // below.
                                    if (total > 26214400L) {
                                        break;
                                    }
                                    output.write(buffer, 0, read);
                                }
                            } catch (Throwable failure) {
                                ActiveChannelHolder.closeWith(output, failure);
                                throw failure;
                            }
                            output.close();
                        } catch (Throwable failure) {
                            ActiveChannelHolder.closeWith(input, failure);
                            throw failure;
                        }
                        input.close();
                        if (total > 26214400L) {
                            target.delete();
                            result.put("error", "too_large");
                        } else {
                            result.put("path", target.getAbsolutePath());
                            result.put("size", total);
                        }
                    }
                } catch (Exception ignored) {
                    // Any failure while opening, reading or writing deletes the partial target and
                    // reports the item as unreadable.
                    target.delete();
                    result.put("error", "unreadable");
                }
            }
            results.add(result);
            index = i;
        }
        return results;
    }
}
