/*
 * Round-trips a JPEG's EXIF data through PGExifInfo. The platform ExifInterface writes known tags
 * into a small generated JPEG, and the APP1 segment is cut out and parsed. Make, orientation,
 * timestamp and location are then changed, and the repacked segment is spliced back in and read
 * with ExifInterface. Native graphics mode makes the bitmap compress to real JPEG bytes.
 */
package us.renbenix.edit.sdk.base.bean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.location.Location;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PGExifInfoTest {
    /**
     * Each test gets a fresh folder, which is deleted afterwards.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** The APP1 segment of a photo is parsed, its tags rewritten and packed again. */
    @Test
    public void rewritesTheTagsOfAnExifSegment() throws Exception {
        File photo = dir.newFile("photo.jpg");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 16×16 bitmap compressed at quality 90 gives a valid JPEG that ExifInterface can edit.
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Files.write(photo.toPath(), jpeg.toByteArray());
        ExifInterface camera = new ExifInterface(photo.getPath());
        camera.setAttribute(ExifInterface.TAG_MAKE, "Canon");
        camera.setAttribute(ExifInterface.TAG_ORIENTATION, "1");
        camera.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, "2001:01:01 00:00:00");
        camera.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "10/1,0/1,0/1");
        camera.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
        camera.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "20/1,0/1,0/1");
        camera.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        // saveAttributes rewrites the file with these tags in an EXIF segment.
        camera.saveAttributes();

        byte[] bytes = Files.readAllBytes(photo.toPath());
        // Assumes APP1 directly follows the 2-byte SOI marker. Bytes 4 and 5 hold its big-endian
        // length, which counts the length field itself, so with bytes 0x01 0x20 the length is 288
        // and the segment ends at 4 + 288 = 292.
        int end = 4 + ((bytes[4] & 0xFF) << 8 | bytes[5] & 0xFF);
        // PGExifInfo gets the segment from its marker through its end, without the SOI.
        PGExifInfo info = new PGExifInfo(Arrays.copyOfRange(bytes, 2, end));
        long time = 1500000000000L;
        info.setMake("Pixel");
        // Orientation is set in degrees, and the EXIF tag reads back as 6, the standard code for a
        // 90° clockwise turn.
        info.setOrientation(90);
        info.setTimestamp(time);
        Location location = new Location("test");
        location.setLatitude(-33.5);
        location.setLongitude(151.25);
        info.setLocation(location);
        byte[] segment = info.getExifData();

        // The new file is the SOI, then the repacked segment, then everything after the old
        // segment, so its length can differ from the original.
        ByteArrayOutputStream edited = new ByteArrayOutputStream();
        edited.write(bytes, 0, 2);
        edited.write(segment);
        edited.write(bytes, end, bytes.length - end);
        Files.write(photo.toPath(), edited.toByteArray());
        ExifInterface read = new ExifInterface(photo.getPath());
        assertEquals("Pixel", read.getAttribute(ExifInterface.TAG_MAKE));
        assertEquals(6, read.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
        // Both sides format the timestamp in the default time zone, so the check holds on any
        // machine.
        assertEquals(new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(time),
                read.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL));
        float[] latLong = new float[2];
        read.getLatLong(latLong);
        // South latitude and east longitude come back signed, within 0.001.
        assertArrayEquals(new float[]{-33.5f, 151.25f}, latLong, 0.001f);
        // Packing what was parsed gives the same bytes again.
        assertArrayEquals(segment, new PGExifInfo(segment).getExifData());
    }
}
