// Plain stand-in for the GifDecoder library: it decodes only the GIF's first frame (with Android's
// BitmapFactory) and reads that frame's delay; a whole GIF decoder would outgrow its callers,
// which show the first frame only.
package anywheresoftware.b4a.agraham.gifdecoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import anywheresoftware.b4a.objects.streams.File;

public class GifDecoder {
    private final ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
    private int delay;

    public void DisposeFrames() {
        frames.clear();
    }

    public void Load(String dir, String fileName) throws IOException {
        byte[] data;
        try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
            data = in.readAllBytes();
        }
        frames.add(BitmapFactory.decodeByteArray(data, 0, data.length));
        delay = 100;
        for (int i = 0; i + 5 < data.length; i++) {
            // graphic control extension: 21 F9 04, packed fields, delay in 1/100 s (little-endian)
            if (data[i] == 0x21 && data[i + 1] == (byte) 0xF9 && data[i + 2] == 4) {
                delay = Math.max(10, ((data[i + 4] & 255) | (data[i + 5] & 255) << 8) * 10);
                break;
            }
        }
    }

    public int getFrameCount() {
        return frames.size();
    }

    /**
     * The index is ignored: every frame gets the first frame's delay, unlike the library.
     */
    public int Delay(int index) {
        return delay;
    }

    public Bitmap Frame(int index) {
        return frames.get(index);
    }
}
