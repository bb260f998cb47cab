/*
 * Holds one parsed EXIF IFD entry: tag number, format code, component count and byte length. For
 * ordinary entries it holds the value bytes; for an entry that points to a sub-IFD it holds that
 * sub-IFD's entry list instead. Here -1 and null mark fields not yet filled.
 */
package us.renbenix.edit.sdk.base.bean;

import java.util.List;

class PGExifInfo$IDFEntry {
    int tagNum;
    int dataFormat;
    int nComponent;
    int dataLen;
    byte[] values;
    byte[] offsetValues;
    List list;

    PGExifInfo$IDFEntry() {
        tagNum = -1;
        dataFormat = -1;
        nComponent = -1;
        dataLen = -1;
        values = null;
        offsetValues = null;
        list = null;
    }
}
