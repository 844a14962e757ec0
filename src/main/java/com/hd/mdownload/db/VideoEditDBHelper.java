/*
 * Creates and upgrades the SQLite database used by VideoEditDBManage. It holds two tables: one for
 * edited video records, and one that caches recognition results under a unique source video URL.
 * getInstance hands out one lazily built instance. onCreate builds both tables for a fresh install
 * at version 2, while onUpgrade adds only the recognition table when moving up from version 1.
 */
package com.hd.mdownload.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VideoEditDBHelper extends SQLiteOpenHelper {

    //数据库名称
    private static final String DATABASE_NAME = "video_edit.db";
    //数据库版本
    private static final int DATABASE_VERSION = 2;

    /**
     * Kept for the life of the process, so every later getInstance call reuses this helper.
     */
    private static VideoEditDBHelper dbHelper = null;

    private VideoEditDBHelper(Context context) {
        //CursorFactory设置为null,使用默认值
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * 单例模式
     */
    public static VideoEditDBHelper getInstance(Context context){
        // Only the first caller's context is used; any context passed on later calls is ignored.
        if(dbHelper == null){
            dbHelper = new VideoEditDBHelper(context);
        }
        return dbHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // createTime defaults to local wall-clock time at insert, so writers never need to supply
        // it.
        String sql = "create table " + VideoEditDBManage.EDIT_VIDEO + " (id integer primary key autoincrement," +
                "name text," +
                "videoType text ," +
                "fileLength INTEGER ," +
                "fileId text ," +
                "path text ," +
                "duration INTEGER ," +
                "createDate date ," +
                "createTime TIMESTAMP default (datetime('now', 'localtime')))";
        db.execSQL(sql);
       StringBuffer _sql = new StringBuffer();
        _sql.append("create table " + VideoEditDBManage.MEDIA_AUDIO_RECOGNIZE + " (id integer primary key autoincrement,");
        // recognize_source_video_url is UNIQUE, so a second row with the same source URL is a
        // constraint conflict.
        _sql.append("short_video_text text," +
                "recognize_parse_video_url text," +
                "recognize_title text," +
                "videoConverImageUrl text," +
                "recognize_type INTEGER," +
                "createTime datetime default (datetime('now', 'localtime')),"
                + "recognize_source_video_url text UNIQUE,"
                +  "recognize_content text )");
        db.execSQL(_sql.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the 1→2 step is handled, because a version-1 database already has edit_video. The
        // column order here differs from onCreate, which is harmless because getRecognizeList
        // reads every column by name.
        if (oldVersion==1 && newVersion==2){
            String sql = "create table " + VideoEditDBManage.MEDIA_AUDIO_RECOGNIZE + " (id integer primary key autoincrement,";
            StringBuffer _sql = new StringBuffer();
            _sql.append(sql);
            _sql.append("short_video_text text," +
                    "recognize_parse_video_url text," +
                    "recognize_title text," +
                    "recognize_type text," +
                    "videoConverImageUrl text," +
                    "createTime datetime default (datetime('now', 'localtime'))," +

                    "recognize_source_video_url text UNIQUE," +
                    "recognize_content text )");
            db.execSQL(_sql.toString());
        }
    }
}
