/*
 * A Realm row for one locally kept attachment. It tracks the local file path, the server file id
 * once uploaded, and the upload status. TaskService selects rows by status, uploadType and
 * materialType, and writes back status and fileId. The long overloads of setId, setFinanceId and
 * setFileSize narrow their argument to int.
 */
package com.dorrivex.mgccar.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 本地保存的附件（待上传/已上传的图片、视频）
 * status: 0待上传 101上传中 200成功 404失败
 */
public class Attachment extends RealmObject {

    /**
     * TaskService looks rows up by this key in changeAttachmentStatus and markUploaded, so it must
     * be unique per attachment.
     */
    @PrimaryKey
    private int id;
    /**
     * deleteAttachments removes only rows matching both this value and the file id.
     */
    private int financeId;
    private String filePath;//本地路径
    /**
     * Stays unset until an upload succeeds; markUploaded then writes the server's file_id here.
     */
    private String fileId;//服务器文件ID
    private String fileName;
    private int fileSize;
    private int fileType;
    private String thumbnail;
    private String url;
    /**
     * TaskService only uploads rows with 0, and after each attempt it sets 200 or 404.
     */
    private int status;
    private int objectId;//资料项ID
    private String objectName;//资料项名称
    private int materialType;//材料类型
    /**
     * TaskService's upload and cleanup queries only touch rows whose uploadType and materialType
     * are both 0.
     */
    private int uploadType;//1图片 2视频
    private int uploadSize;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The cast keeps only the low 32 bits, so a long above Integer.MAX_VALUE wraps; 4294967297L is
     * stored as 1.
     */
    public void setId(long id) {
        this.id = (int) id;
    }

    public int getFinanceId() {
        return financeId;
    }

    public void setFinanceId(int financeId) {
        this.financeId = financeId;
    }

    /**
     * This overload narrows the same way as setId(long), so pass ids that fit in an int.
     */
    public void setFinanceId(long financeId) {
        this.financeId = (int) financeId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Values up to Integer.MAX_VALUE keep their value; larger ones wrap, so 2147483648L becomes
     * -2147483648.
     */
    public void setFileSize(long fileSize) {
        this.fileSize = (int) fileSize;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public void setUploadSize(int uploadSize) {
        this.uploadSize = uploadSize;
    }
}
