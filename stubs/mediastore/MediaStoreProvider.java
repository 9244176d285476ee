// Stand-in for the system's MediaStore provider (authority "media"), which Robolectric lacks: the
// image files in shared storage (Android/ and hidden folders left out, as the system does) in
// an in-memory SQLite table that is brought in step with the files before each use, so an image
// keeps its _id for as long as its file is there. It answers queries on
// content://media/<volume>/images/media[/<id>], opens an image by its content uri, deletes rows
// and their files, and answers MediaStore.createDeleteRequest with the confirmation's PendingIntent:
// on a device the system asks the user and the app hears RESULT_OK; here nothing asks, so a test
// plays the user and sends the result.
package mediastore;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class MediaStoreProvider extends ContentProvider {
    private static final String TABLE = "images";
    private static final int IMAGES = 1;
    private static final int IMAGE_ID = 2;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    // MediaStore's own names for the delete request call (hidden in the SDK).
    private static final String CREATE_DELETE_REQUEST_CALL = "create_delete_request";
    private static final String EXTRA_CLIP_DATA = "clip_data";
    private static final String EXTRA_RESULT = "result";
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        MATCHER.addURI(MediaStore.AUTHORITY, "*/images/media", IMAGES);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/images/media/#", IMAGE_ID);
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("webp", "image/webp");
        MIME_TYPES.put("gif", "image/gif");
        MIME_TYPES.put("bmp", "image/bmp");
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + ImageColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ImageColumns.DATA + " TEXT UNIQUE NOT NULL, "
                + ImageColumns.DISPLAY_NAME + " TEXT, "
                + ImageColumns.RELATIVE_PATH + " TEXT, "
                + ImageColumns.BUCKET_ID + " INTEGER, "
                + ImageColumns.BUCKET_DISPLAY_NAME + " TEXT, "
                + ImageColumns.DATE_MODIFIED + " INTEGER, "
                + ImageColumns.ORIENTATION + " INTEGER, "
                + ImageColumns.WIDTH + " INTEGER, "
                + ImageColumns.HEIGHT + " INTEGER, "
                + ImageColumns.MIME_TYPE + " TEXT, "
                + ImageColumns.SIZE + " INTEGER)");
        return true;
    }

    private static String mimeType(File file) {
        String name = file.getName();
        return MIME_TYPES.get(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
    }

    /** Brings the table in step with the image files: new files get rows, gone files lose theirs. */
    private synchronized void sync() {
        Map<String, File> files = new TreeMap<>();
        File[] top = Environment.getExternalStorageDirectory().getAbsoluteFile().listFiles();
        if (top != null) {
            for (File file : top) {
                if (!file.getName().equals("Android")) collect(file, files);
            }
        }
        List<String[]> known = new ArrayList<>();
        try (Cursor rows = db.query(TABLE, new String[] {ImageColumns._ID, ImageColumns.DATA,
                ImageColumns.DATE_MODIFIED, ImageColumns.SIZE}, null, null, null, null, null)) {
            while (rows.moveToNext()) {
                known.add(new String[] {rows.getString(0), rows.getString(1), rows.getString(2), rows.getString(3)});
            }
        }
        db.beginTransaction();
        try {
            for (String[] row : known) {
                File file = files.remove(row[1]);
                if (file == null) {
                    db.delete(TABLE, ImageColumns._ID + " = ?", new String[] {row[0]});
                } else if (file.lastModified() / 1000 != Long.parseLong(row[2])
                        || file.length() != Long.parseLong(row[3])) {
                    db.update(TABLE, describe(file), ImageColumns._ID + " = ?", new String[] {row[0]});
                }
            }
            for (File file : files.values()) db.insert(TABLE, null, describe(file));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void collect(File file, Map<String, File> files) {
        // Only names starting with a dot are skipped; the system's provider also leaves out
        // folders holding a .nomedia file, which this stub still lists.
        if (file.getName().startsWith(".")) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) collect(child, files);
        } else if (file.isFile() && mimeType(file) != null) {
            files.put(file.getAbsolutePath(), file);
        }
    }

    private static ContentValues describe(File file) {
        File folder = file.getParentFile();
        String relative = Environment.getExternalStorageDirectory().getAbsoluteFile().toURI()
                .relativize(folder.toURI()).getPath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            bounds.outWidth = 0;
        }
        ContentValues values = new ContentValues();
        values.put(ImageColumns.DATA, file.getAbsolutePath());
        values.put(ImageColumns.DISPLAY_NAME, file.getName());
        values.put(ImageColumns.RELATIVE_PATH, relative);
        values.put(ImageColumns.BUCKET_ID, folder.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        values.put(ImageColumns.BUCKET_DISPLAY_NAME, folder.getName());
        values.put(ImageColumns.DATE_MODIFIED, file.lastModified() / 1000);
        values.put(ImageColumns.ORIENTATION, orientation(file));
        values.put(ImageColumns.WIDTH, Math.max(0, bounds.outWidth));
        values.put(ImageColumns.HEIGHT, Math.max(0, bounds.outHeight));
        values.put(ImageColumns.MIME_TYPE, mimeType(file));
        values.put(ImageColumns.SIZE, file.length());
        return values;
    }

    private static int orientation(File file) {
        try {
            switch (new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static int match(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) throw new IllegalArgumentException("Unknown uri " + uri);
        return match;
    }

    /** The selection, narrowed to the uri's row when it names one. */
    private static String where(Uri uri, String selection) {
        if (match(uri) != IMAGE_ID) return selection;
        return ImageColumns._ID + " = ?" + (selection == null ? "" : " AND (" + selection + ")");
    }

    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        if (match(uri) != IMAGE_ID) return selectionArgs;
        int count = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[count + 1];
        args[0] = uri.getLastPathSegment();
        if (count > 0) System.arraycopy(selectionArgs, 0, args, 1, count);
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        sync();
        Cursor cursor = db.query(TABLE, projection, where(uri, selection), whereArgs(uri, selectionArgs),
                null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        if (match(uri) == IMAGES) return "vnd.android.cursor.dir/image";
        try (Cursor row = query(uri, new String[] {ImageColumns.MIME_TYPE}, null, null, null)) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    private File fileOf(Uri uri) throws FileNotFoundException {
        if (match(uri) == IMAGE_ID) {
            try (Cursor row = query(uri, new String[] {ImageColumns.DATA}, null, null, null)) {
                if (row.moveToFirst()) return new File(row.getString(0));
            }
        }
        throw new FileNotFoundException("No image for " + uri);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The system's provider checks the caller's access to the item, and ownership for writing,
        // before opening it; this stub opens the file of any row in whatever mode is given.
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }

    /** The app writes its pictures as files, which the next query finds: it inserts no rows. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The system's provider accepts inserts (a row, often marked pending, whose file the app
        // then writes through openFile); this stub always throws instead.
        throw new UnsupportedOperationException("insert " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The system's provider lets an app update its own rows, such as renaming one or clearing
        // IS_PENDING; here every update throws.
        throw new UnsupportedOperationException("update " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The system's provider throws a security exception when an app deletes items it does not
        // own, which is why createDeleteRequest exists; this stub deletes any matching row and its
        // file without asking.
        sync();
        List<String[]> doomed = new ArrayList<>();
        try (Cursor rows = db.query(TABLE, new String[] {ImageColumns._ID, ImageColumns.DATA},
                where(uri, selection), whereArgs(uri, selectionArgs), null, null, null)) {
            while (rows.moveToNext()) doomed.add(new String[] {rows.getString(0), rows.getString(1)});
        }
        int count = 0;
        for (String[] row : doomed) {
            new File(row[1]).delete();
            count += db.delete(TABLE, ImageColumns._ID + " = ?", new String[] {row[0]});
        }
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /** MediaStore.createDeleteRequest: the PendingIntent that asks the user to delete the items. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!CREATE_DELETE_REQUEST_CALL.equals(method)) return super.call(method, arg, extras);
        ClipData items = extras.getParcelable(EXTRA_CLIP_DATA);
        Intent confirm = new Intent("mediastore.action.CONFIRM_DELETE");
        confirm.setClipData(items);
        Bundle result = new Bundle();
        result.putParcelable(EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0, confirm,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT));
        return result;
    }
}
