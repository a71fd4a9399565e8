package com.talnorix.oficinavirtual.util.media;

/**
 * A picked file: its name and its content encoded as base64 text.
 */
public class FileInfo {
    private String fileName;
    private String fileEncoded;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileEncoded() {
        return fileEncoded;
    }

    public void setFileEncoded(String fileEncoded) {
        this.fileEncoded = fileEncoded;
    }
}
