package com.belrelor.mls.api.model;

/**
 * An attached file of a sentence as the modify calls send it: the detail's file entry plus the
 * file's extension.
 */
public class SntncFileInfo extends SympaSntncDetail.SntncFileInfo {
    private String fileExt;

    public String getFileExt() {
        return fileExt;
    }
}
