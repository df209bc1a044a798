// Stand-in for B4A's File: the assets folder ("AssetsDir") and real folders of the app.
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import anywheresoftware.b4a.BA;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static class InputStreamWrapper {
        private InputStream stream;

        public InputStream getObject() {
            return stream;
        }
    }

    public static class OutputStreamWrapper {
        private OutputStream stream;

        public OutputStream getObject() {
            return stream;
        }
    }

    public static class TextReaderWrapper {
        private BufferedReader reader;

        public void Initialize2(InputStream in, String encoding) throws IOException {
            reader = new BufferedReader(new InputStreamReader(in, encoding));
        }

        public BufferedReader getObject() {
            return reader;
        }

        public void Close() throws IOException {
            reader.close();
        }
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().getPath();
    }

    /**
     * Unlike B4A, whose File.Exists looks inside the app's assets when given DirAssets, this stub
     * always checks a path on disk, so an asset name is looked up under a folder literally named
     * "AssetsDir".
     */
    public static boolean Exists(String dir, String fileName) {
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.stream = dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.stream = new FileOutputStream(new java.io.File(dir, fileName), append);
        return w;
    }
}
