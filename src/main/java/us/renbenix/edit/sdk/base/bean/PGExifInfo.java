/*
 * Parses an APP1 EXIF block into a tree of IFD entries sorted by tag, lets callers overwrite a few
 * existing tags, and serialises the tree back into a new APP1 block. The constructor unpacks IFD0
 * and follows the Exif, GPS and interop pointers at most two levels deep. Value bytes or nested
 * lists end up in PGExifInfo$IDFEntry objects. The setters only change entries that already exist
 * and never add tags. getExifData repacks everything in the byte order read from the header, with
 * IFD0 placed straight after the TIFF header.
 */
package us.renbenix.edit.sdk.base.bean;

import android.location.Location;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PGExifInfo {
    /**
     * The TIFF header starts at byte 10, after the 2-byte marker, the 2-byte segment length and
     * "Exif\0\0"; every offset read from the data is relative to it, hence added to this.
     */
    private static final int EXIF_START_INDEX = 10;
    private static final int TAG_IMAGEWIDTH = 0x0100;
    private static final int TAG_IMAGEHEIGHT = 0x0101;
    private static final int TAG_MAKE = 0X010F;
    private static final int TAG_MODEL = 0X0110;
    private static final int TAG_ORIENTATION = 0X0112;
    private static final int TAG_SOFTWARE = 0X0131;
    private static final int TAG_EXIF_OFFSET = 0X8769;
    private static final int TAG_GPSINFO = 0X8825;
    private static final int TAG1_IMAGE_WIDTH = 0XA002;
    private static final int TAG1_IMAGE_HEIGHT = 0XA003;
    private static final int TAG1_CREATE_DATE = 0X9003;
    private static final int TAG2_GPS_VERSIONID = 0x00;
    private static final int TAG2_GPS_LATITUDEREF = 0x01;
    private static final int TAG2_GPS_LATITUDE = 0x02;
    private static final int TAG2_GPS_LONGITUDEREF = 0x03;
    private static final int TAG2_GPS_LONGITUDE = 0x04;
    private static final int TAG2_GPS_ALTITUDEREF = 0x05;
    private static final int TAG2_GPS_ALTITUDE = 0x06;
    private static final int TAG2_GPS_TIMESTAMP = 0x07;
    private static final int TAG2_GPS_DATESTAMP = 0x1D;
    private String TAG = "PGExifInfo";
    /**
     * Root IFD0 entries in ascending tag order; stays null when the header check fails, and
     * getExifData then returns the input bytes unchanged.
     */
    private List list;
    /**
     * Taken from the TIFF header and used for every multi-byte read and write, so rewritten values
     * keep the source byte order.
     */
    private boolean littleEndian;
    private byte[] exifHead;
    private static final int TAG_MAKERNOTE = 0X927C;
    private static final int TAG_INTEROPOFFSET = 0xA005;
    private static final int TAG_CASIOPREVIEWTHUMBNAIL = 0x2000;

    public PGExifInfo(byte[] exif) {
        exifHead = exif;
        analyticalExifBody(exifHead);
    }

    private void analyticalExifBody(byte[] exif) {
        // At least 18 bytes are needed: the 10-byte prefix plus the 8-byte TIFF header.
        if (exif == null || exif.length < EXIF_START_INDEX + 8) {
            return;
        }

        // "Exif\0\0" identifier followed by the TIFF byte order and magic number
        byte[] byte2 = getInitByte(10);
        // Copies bytes 4 to 13: the six identifier bytes and the first four TIFF header bytes.
        System.arraycopy(exif, EXIF_START_INDEX - 6, byte2, 0, 10);
        if (analyticalExifHeader(byte2)) {
            // "II" means little endian; the header check leaves "MM" as the only other case.
            littleEndian = byte2[6] == 'I';

            ByteBuffer buffer = ByteBuffer.wrap(exif)
                    .order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
            // The IFD0 offset is relative to the TIFF header, e.g. the usual value 8 gives
            // absolute index 18.
            int offset = EXIF_START_INDEX + buffer.getInt(EXIF_START_INDEX + 4);
            list = new ArrayList();
            unpackIDFEntry(exif, offset, 0, littleEndian, list);
        }
    }

    private boolean analyticalExifHeader(byte[] byte2) {

        // Accepts only "Exif" followed by two zero bytes.
        if (byte2[0] != 'E' || byte2[1] != 'x'
                || byte2[2] != 'i' || byte2[3] != 'f'
                || byte2[4] != 0x00 || byte2[5] != 0x00)
            return false;
        // Byte order mark and the magic number 42, written in that same order: "MM" with 00 2A, or
        // "II" with 2A 00.
        if ((byte2[0x06] == 0x4D && byte2[0x07] == 0x4D
                && byte2[0x08] == 0x00 && byte2[0x09] == 0x2A)
                || (byte2[0x06] == 0x49 && byte2[0x07] == 0x49
                && byte2[0x08] == 0x2A && byte2[0x09] == 0x00))
            return true;
        return false;
    }

    /**
     * Unpacks the IFD at beginOffset into list, resolving the offset entries,
     * and returns the offset after its entries.
     */
    private int unpackIDFEntry(byte[] exif, int beginOffset, int depthCount,
                               boolean littleEndian, List list) {
        // Root IFD is depth 0 and sub-IFDs go at most to depth 2, so offsets that point back into
        // earlier IFDs cannot recurse without end.
        if (depthCount > 2 || list == null ||
                beginOffset > exif.length - 2 || beginOffset < 0) {
            return beginOffset;
        }

        ByteBuffer buffer = ByteBuffer.wrap(exif)
                .order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        // Entry count is unsigned 16-bit; the loop also stops once a 12-byte entry would run past
        // the buffer.
        int tagCount = buffer.getShort(beginOffset) & 0xFFFF;
        int offset = beginOffset + 2;
        for (int i = 0; i < tagCount && offset + 12 <= exif.length; i++, offset += 12) {
            int tagNum = buffer.getShort(offset) & 0xFFFF;
            int dataFormat = buffer.getShort(offset + 2) & 0xFFFF;
            // maker notes and preview thumbnails hold absolute offsets and are dropped
            if (dataFormat <= 0 || dataFormat >= DATA_FORMAT_LENGTH.length
                    || tagNum == TAG_MAKERNOTE || tagNum == TAG_CASIOPREVIEWTHUMBNAIL) {
                continue;
            }

            PGExifInfo$IDFEntry entry = new PGExifInfo$IDFEntry();
            entry.tagNum = tagNum;
            entry.dataFormat = dataFormat;
            entry.nComponent = buffer.getInt(offset + 4);
            // Byte length is components times format size, e.g. 3 rationals (format 5, 8 bytes
            // each) give 24. A huge count can overflow to negative, which the check below rejects.
            entry.dataLen = entry.nComponent * DATA_FORMAT_LENGTH[dataFormat];
            entry.offsetValues = getInitByte(4);
            // The raw 4-byte value field is kept so dealOffsetIDFEntry can decode the pointer.
            System.arraycopy(exif, offset + 8, entry.offsetValues, 0, 4);

            if (!dealOffsetIDFEntry(exif, offset + 8, entry, depthCount)) {
                // Data of 4 bytes or less sits inline in the value field; longer data lives at a
                // TIFF-relative offset stored there.
                int dataOffset = entry.dataLen <= 4
                        ? offset + 8 : EXIF_START_INDEX + buffer.getInt(offset + 8);
                // Entries whose data would fall outside the buffer are dropped instead of copied.
                if (entry.dataLen < 0 || dataOffset < 0
                        || entry.dataLen > exif.length - dataOffset) {
                    continue;
                }
                entry.values = getInitByte(entry.dataLen);
                System.arraycopy(exif, dataOffset, entry.values, 0, entry.dataLen);
            }
            // Sorted insert keeps the list in ascending tag order; an equal tag goes after the
            // existing one.
            list.add(getInsertIndex(entry.tagNum, list), entry);
        }
        // Returns the position after the last entry read; the next-IFD pointer is not followed,
        // and the callers here ignore the result.
        return offset;
    }

    /**
     * Linear scan of one list only, returning the first entry with the tag, or null.
     */
    private PGExifInfo$IDFEntry searchIDFEntryInList(int tag, List list) {
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            PGExifInfo$IDFEntry entry = (PGExifInfo$IDFEntry) list.get(i);
            if (entry.tagNum == tag) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Unpacks the sub IFD an offset entry points to into its own list.
     * Returns false if the entry is no offset entry.
     */
    private boolean dealOffsetIDFEntry(byte[] buff, int tagOffset,
                                       PGExifInfo$IDFEntry entry, int depthCount) {

        // Only these three tags are treated as pointers to sub-IFDs.
        if (entry == null || (entry.tagNum != TAG_EXIF_OFFSET
                && entry.tagNum != TAG_GPSINFO && entry.tagNum != TAG_INTEROPOFFSET)) {
            return false;
        }

        //get 4bytes offset
        byte[] byte2 = getInitByte(4);
        // Decodes the pointer from offsetValues using the byte order found in the header.
        unpack(byte2, entry.offsetValues, 4, 0);
        int exif_offset = ByteBuffer.wrap(byte2)
                .order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN).getInt(0);
        entry.list = new ArrayList();
        // The sub-IFD fills entry.list, and entry.values stays null; packIDFEntry relies on the
        // list to rebuild the pointer.
        unpackIDFEntry(buff, EXIF_START_INDEX + exif_offset,
                depthCount + 1, littleEndian, entry.list);
        return true;
    }

    /**
     * Searches IFD0 first, then the Exif sub-IFD; GPS tags are not reached this way and are
     * searched in the GPS entry's own list.
     */
    private PGExifInfo$IDFEntry getIDFEntryInList(int tag) {

        PGExifInfo$IDFEntry entry = searchIDFEntryInList(tag, list);
        if (entry == null) {
            PGExifInfo$IDFEntry exifEntry = searchIDFEntryInList(TAG_EXIF_OFFSET, list);
            if (exifEntry != null) {
                entry = searchIDFEntryInList(tag, exifEntry.list);
            }
        }
        return entry;
    }

    /**
     * Index of the first entry with a larger tag, or the list size when none is larger.
     */
    private int getInsertIndex(int tagNum, List list) {

        if (list == null) {
            return 0;
        }
        for (int i = 0; i < list.size(); i++) {
            PGExifInfo$IDFEntry entry = (PGExifInfo$IDFEntry) list.get(i);
            if (tagNum < entry.tagNum) {
                return i;
            }
        }
        return list.size();
    }

    /**
     * Packs the entries of list into an IFD that starts at the given TIFF offset,
     * followed by the data that does not fit into the entries.
     */
    private byte[] packIDFEntry(List list, int offset) {

        int count = list == null ? 0 : list.size();
        // Data starts after the count (2 bytes), the 12-byte entries and a 4-byte next-IFD link
        // that stays zero. E.g. offset 8 with 5 entries gives 8 + 2 + 60 + 4 = 74.
        int dataOffset = offset + 2 + count * 12 + 4;
        byte[] ifd = getInitByte(2 + count * 12 + 4);
        ByteBuffer buffer = ByteBuffer.wrap(ifd)
                .order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        buffer.putShort(0, (short) count);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (int i = 0; i < count; i++) {
            PGExifInfo$IDFEntry entry = (PGExifInfo$IDFEntry) list.get(i);
            int position = 2 + i * 12;
            buffer.putShort(position, (short) entry.tagNum);
            buffer.putShort(position + 2, (short) entry.dataFormat);
            buffer.putInt(position + 4, entry.nComponent);
            byte[] values = entry.values == null ? getInitByte(0) : entry.values;
            // A sub-IFD is packed recursively at the current data position, and its bytes are then
            // appended as this entry's data.
            if (entry.list != null) {
                int subOffset = dataOffset + data.size();
                buffer.putInt(position + 8, subOffset);
                values = packIDFEntry(entry.list, subOffset);
            } else if (entry.dataLen <= 4) {
                unpack(ifd, values, Math.min(values.length, 4), position + 8);
                continue;
            } else {
                buffer.putInt(position + 8, dataOffset + data.size());
            }
            data.write(values, 0, values.length);
            // Pads every data block to an even length, so the next offset is word aligned.
            if (data.size() % 2 != 0) {
                data.write(0);
            }
        }

        // Result is the entry table followed by the data area whose offsets were computed above.
        byte[] result = getInitByte(ifd.length + data.size());
        unpack(result, ifd, ifd.length, 0);
        unpack(result, data.toByteArray(), data.size(), ifd.length);
        return result;
    }

    /**
     * Initialize a byte array
     */
    private byte[] getInitByte(int length) {

        // Returns a zero-filled array of the given length.
        byte[] b = new byte[length];
        for (int i = 0; i < length; i++) {
            b[i] = 0x00;
        }
        return b;
    }

    /**
     * Copies len bytes from the start of src into buff at offset.
     */
    private static void unpack(byte buff[], byte src[], int len, int offset) {

        System.arraycopy(src, 0, buff, offset, len);
    }

    /**
     * Bytes per component for TIFF format codes 1 to 12; index 0 is not a valid format.
     */
    private static int[] DATA_FORMAT_LENGTH = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8,
            4, 8};

    /**
     * Only rewrites latitude and longitude entries already present in the GPS sub-IFD; nothing is
     * created when a tag is missing.
     */
    public void setLocation(Location location) {
        PGExifInfo$IDFEntry gpsEntry = getIDFEntryInList(TAG_GPSINFO);
        if (location == null || gpsEntry == null) {
            return;
        }

        double[] coordinates = {location.getLatitude(), location.getLongitude()};
        int[] refTags = {TAG2_GPS_LATITUDEREF, TAG2_GPS_LONGITUDEREF};
        int[] valueTags = {TAG2_GPS_LATITUDE, TAG2_GPS_LONGITUDE};
        String[] refs = {coordinates[0] < 0 ? "S" : "N", coordinates[1] < 0 ? "W" : "E"};
        for (int i = 0; i < 2; i++) {
            PGExifInfo$IDFEntry refEntry = searchIDFEntryInList(refTags[i], gpsEntry.list);
            if (refEntry != null) {
                // The reference becomes one ASCII letter plus a terminating NUL, stored as format
                // 2 with 2 components.
                refEntry.values = new byte[]{(byte) refs[i].charAt(0), 0};
                refEntry.dataFormat = 2;
                refEntry.dataLen = 2;
                refEntry.nComponent = 2;
            }

            PGExifInfo$IDFEntry valueEntry = searchIDFEntryInList(valueTags[i], gpsEntry.list);
            if (valueEntry != null) {
                // degrees, minutes and seconds as rationals
                double value = Math.abs(coordinates[i]);
                // Example: 37.7749 gives degrees 37; 0.7749 × 60 = 46.494 gives minutes 46; 0.494
                // × 60 × 1000 = 29640 gives seconds 29640/1000 = 29.64.
                int degrees = (int) value;
                value = (value - degrees) * 60;
                int minutes = (int) value;
                int seconds = (int) Math.round((value - minutes) * 60 * 1000);
                ByteBuffer buffer = ByteBuffer.allocate(24)
                        .order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
                buffer.putInt(degrees).putInt(1).putInt(minutes).putInt(1)
                        .putInt(seconds).putInt(1000);
                valueEntry.values = buffer.array();
                valueEntry.dataFormat = 5;
                valueEntry.dataLen = 24;
                valueEntry.nComponent = 3;
            }
        }
    }

    public void setTimestamp(long timeStamp) {

        PGExifInfo$IDFEntry idfEntry = getIDFEntryInList(TAG1_CREATE_DATE);
        if (idfEntry != null) {
            // Formatted in the default time zone, e.g. "2000:01:02 03:04:05" plus a NUL, 20 bytes
            // in total.
            byte[] date = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US)
                    .format(new Date(timeStamp)).getBytes();
            idfEntry.values = getInitByte(date.length + 1);
            unpack(idfEntry.values, date, date.length, 0);
            idfEntry.dataFormat = 2;
            idfEntry.dataLen = idfEntry.values.length;
            idfEntry.nComponent = idfEntry.dataLen;
        }
    }

    /**
     * @param width  new image width
     * @param height new image height
     */
    public void setSize(int width, int height) {
        // Width and height are written as 32-bit LONG values (format 4), whatever format the file
        // used before.
        PGExifInfo$IDFEntry idfEntry = getIDFEntryInList(TAG1_IMAGE_WIDTH);
        if (idfEntry != null) {
            idfEntry.values = ByteBuffer.allocate(4)
                    .order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN)
                    .putInt(width).array();
            idfEntry.dataFormat = 4;
            idfEntry.dataLen = 4;
            idfEntry.nComponent = 1;
        }
        idfEntry = getIDFEntryInList(TAG1_IMAGE_HEIGHT);
        if (idfEntry != null) {
            idfEntry.values = ByteBuffer.allocate(4)
                    .order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN)
                    .putInt(height).array();
            idfEntry.dataFormat = 4;
            idfEntry.dataLen = 4;
            idfEntry.nComponent = 1;
        }
    }

    /**
     * @param orientation is image orientation
     *                    0 : Horizontal
     *                    90 : vertical
     *                    180 : inverted
     *                    270 : invertedvertical
     */
    public void setOrientation(int orientation) {

        PGExifInfo$IDFEntry idfEntry = getIDFEntryInList(TAG_ORIENTATION);
        if (idfEntry != null) {
            // degrees to the EXIF orientation value
            int value;
            // Maps 90 to 6, 180 to 3 and 270 to 8; any other value, including 0 or a negative
            // angle, becomes 1.
            switch (orientation) {
                case 90:
                    value = 6;
                    break;
                case 180:
                    value = 3;
                    break;
                case 270:
                    value = 8;
                    break;
                default:
                    value = 1;
                    break;
            }
            idfEntry.values = ByteBuffer.allocate(2)
                    .order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN)
                    .putShort((short) value).array();
            idfEntry.dataFormat = 3;
            idfEntry.dataLen = 2;
            idfEntry.nComponent = 1;
        }
    }

    public void setMake(String make) {
        PGExifInfo$IDFEntry idfEntry = getIDFEntryInList(TAG_MAKE);
        if (idfEntry != null && make != null) {
            // Uses the platform default charset and appends a NUL; a null argument leaves the
            // entry unchanged.
            byte[] text = make.getBytes();
            idfEntry.values = getInitByte(text.length + 1);
            unpack(idfEntry.values, text, text.length, 0);
            idfEntry.dataFormat = 2;
            idfEntry.dataLen = idfEntry.values.length;
            idfEntry.nComponent = idfEntry.dataLen;
        }
    }

    public void setModel(String model) {
        PGExifInfo$IDFEntry idfEntry = getIDFEntryInList(TAG_MODEL);
        if (idfEntry != null && model != null) {
            byte[] text = model.getBytes();
            idfEntry.values = getInitByte(text.length + 1);
            unpack(idfEntry.values, text, text.length, 0);
            idfEntry.dataFormat = 2;
            idfEntry.dataLen = idfEntry.values.length;
            idfEntry.nComponent = idfEntry.dataLen;
        }
    }

    public void setSoftware(String software) {
        PGExifInfo$IDFEntry idfEntry = getIDFEntryInList(TAG_SOFTWARE);
        if (idfEntry != null && software != null) {
            byte[] text = software.getBytes();
            idfEntry.values = getInitByte(text.length + 1);
            unpack(idfEntry.values, text, text.length, 0);
            idfEntry.dataFormat = 2;
            idfEntry.dataLen = idfEntry.values.length;
            idfEntry.nComponent = idfEntry.dataLen;
        }
    }

    /**
     * Rebuilds the block: it copies the first 18 bytes of the original (prefix and TIFF header),
     * packs IFD0 at TIFF offset 8, then patches the IFD0 pointer and the segment length.
     */
    public byte[] getExifData() {
        if (list == null) {
            return exifHead;
        }
        int exifCount = EXIF_START_INDEX + 8;
        byte[] body = packIDFEntry(list, 8);
        byte[] exif = getInitByte(exifCount + body.length);
        unpack(exif, exifHead, exifCount, 0);
        unpack(exif, body, body.length, exifCount);
        // IFD0 follows the TIFF header directly
        ByteBuffer.wrap(exif)
                .order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN)
                .putInt(EXIF_START_INDEX + 4, 8);
        // APP1 segment length, always big endian
        ByteBuffer.wrap(exif).putShort(2, (short) (exif.length - 2));
        return exif;
    }
}
