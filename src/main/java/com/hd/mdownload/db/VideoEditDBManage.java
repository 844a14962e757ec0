/*
 * Reads and writes both tables through one shared helper. queryVideoFiles maps rows of a
 * caller-supplied query onto VideoEdit objects, and delete removes edit records by fileId. The
 * recognition methods insert, list newest-first and delete cached RecognizeItem rows keyed by
 * source URL. getDBManage lazily creates one instance, which builds the helper from
 * AppProviderKt.application, so that application must be set before first use. RecognizeType is
 * stored as its enum name and rebuilt with valueOf.
 */
package com.hd.mdownload.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hd.common.app.AppProviderKt;
import com.hd.mdownload.enums.RecognizeType;
import com.hd.mdownload.model.RecognizeItem;
import com.hd.mdownload.model.VideoEdit;

import java.util.ArrayList;
import java.util.List;

public class VideoEditDBManage {

    public static final String EDIT_VIDEO = "edit_video";
    /**
     * Package-private so VideoEditDBHelper can use the same table name in its create statements.
     */
    static String MEDIA_AUDIO_RECOGNIZE = "audio_recognize";//音频解析缓存uri表

    private VideoEditDBHelper helper = null;

    private static VideoEditDBManage mVideoEditDBManage;

    private VideoEditDBManage(){
        // The helper comes from the application object, so callers never pass a context.
        helper = VideoEditDBHelper.getInstance(AppProviderKt.application);
    }

    public static VideoEditDBManage getDBManage(){
        if(mVideoEditDBManage==null){
            mVideoEditDBManage = new VideoEditDBManage();
        }
        return mVideoEditDBManage;
    }

    /**
     * The query must return the columns fileId, createDate, createTime, duration, name, path and
     * fileLength. getColumnIndex gives -1 for a missing column, and reading at -1 fails. The
     * videoType column is never read.
     */
    public List<VideoEdit> queryVideoFiles(String sql) {
        SQLiteDatabase db = helper.getWritableDatabase();
        List<VideoEdit> videos = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        // On an empty result moveToNext is false at once, so an empty list is returned.
        while (cursor.moveToNext()) {
            VideoEdit videoEdit = new VideoEdit();

            String fileId = cursor.getString(cursor.getColumnIndex("fileId"));
            String createDate = cursor.getString(cursor.getColumnIndex("createDate"));
            String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
            int duration = cursor.getInt(cursor.getColumnIndex("duration"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String path = cursor.getString(cursor.getColumnIndex("path"));
            long fileLength = cursor.getLong(cursor.getColumnIndex("fileLength"));
            videoEdit.setFileId(fileId);
            videoEdit.setCreateDate(createDate);
            videoEdit.setCreateTime(createTime);
            videoEdit.setDuration(duration);
            videoEdit.setName(name);
            videoEdit.setPath(path);
            videoEdit.setFileSize(fileLength);
            videos.add(videoEdit);
        }
        cursor.close();
        return videos;
    }

    public void delete(String fileId){
        SQLiteDatabase db = helper.getWritableDatabase();
        // Removes every row with this fileId; if no row matches, nothing changes.
        db.delete(EDIT_VIDEO, "fileId=?", new String[]{fileId}) ;
    }


    public List<RecognizeItem> getRecognizeList(){
        SQLiteDatabase db = helper.getWritableDatabase();
        List<RecognizeItem> videos = new ArrayList<>();
        // Autoincrement ids grow with each insert, so sorting by id descending lists the newest
        // cache entries first.
        Cursor cursor = db.rawQuery("select * from "+MEDIA_AUDIO_RECOGNIZE+" order by id desc", null);
        RecognizeItem recognizeItem  = null;
        while (cursor.moveToNext()) {
            recognizeItem = new RecognizeItem();
            recognizeItem.setCreateTime(cursor.getString(cursor.getColumnIndex(VidtoEditorDBConstants.CREATE_TIME)));
            recognizeItem.setShort_video_text(cursor.getString(cursor.getColumnIndex(VidtoEditorDBConstants.SHORT_VIDEO_TEXT)));
            recognizeItem.setRecognize_title(cursor.getString(cursor.getColumnIndex(VidtoEditorDBConstants.RECOGNIZE_TITLE)));
            // valueOf needs the exact enum name, such as "online". A null or unknown stored value
            // throws, which aborts the whole listing.
            recognizeItem.setRecognize_type(RecognizeType.valueOf(cursor.getString(cursor.getColumnIndex(VidtoEditorDBConstants.RECOGNIZE_TYPE))));
            recognizeItem.setRecognize_content(cursor.getString(cursor.getColumnIndex(VidtoEditorDBConstants.RECOGNIZE_CONTENT)));
            recognizeItem.setVideo_conver_image_url(cursor.getString(cursor.getColumnIndex(VidtoEditorDBConstants.VIDEO_CONVER_IMAGE_URL)));
            recognizeItem.setRecognize_source_video_url(cursor.getString(cursor.getColumnIndex(VidtoEditorDBConstants.RECOGNIZE_SOURCE_VIDEO_URL)));
            recognizeItem.setRecognize_parse_video_url(cursor.getString(cursor.getColumnIndex(VidtoEditorDBConstants.RECOGNIZE_PARSE_VIDEO_URL)));
            videos.add(recognizeItem);
        }
        cursor.close();
        return videos;
    }

    //添加在线、本地解析缓存
    public void insertRecognize(RecognizeItem item) {
        SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
        //contentvalues 一般传入一些常用的变量类型，包括整形，字符串，布尔，浮点等等
        ContentValues contentValues = new ContentValues();
        contentValues.put(VidtoEditorDBConstants.SHORT_VIDEO_TEXT, item.getShort_video_text());
        contentValues.put(VidtoEditorDBConstants.RECOGNIZE_TITLE, item.getRecognize_title());
        contentValues.put(VidtoEditorDBConstants.RECOGNIZE_CONTENT, item.getRecognize_content());
        contentValues.put(VidtoEditorDBConstants.RECOGNIZE_SOURCE_VIDEO_URL,item.getRecognize_source_video_url());
        // The type is stored by name, e.g. local becomes "local". A null type throws here before
        // anything is inserted.
        contentValues.put(VidtoEditorDBConstants.RECOGNIZE_TYPE, item.getRecognize_type().name());
        contentValues.put(VidtoEditorDBConstants.RECOGNIZE_PARSE_VIDEO_URL, item.getRecognize_parse_video_url());
        contentValues.put(VidtoEditorDBConstants.VIDEO_CONVER_IMAGE_URL, item.getVideo_conver_image_url());

        // id and createTime are left to their column defaults. insert returns -1 when it fails,
        // for example on a duplicate source URL. That result is ignored, so a repeated insert
        // leaves the earlier row unchanged.
        sqLiteDatabase.insert( MEDIA_AUDIO_RECOGNIZE, null, contentValues);
    }

    //单个删除解析文件记录
    public void delRecognize(String recognize_source_video_url) {
        SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
        // The source URL column is UNIQUE, so this removes at most one row.
        sqLiteDatabase.delete(MEDIA_AUDIO_RECOGNIZE, "recognize_source_video_url=?", new String[]{recognize_source_video_url});
    }
}
