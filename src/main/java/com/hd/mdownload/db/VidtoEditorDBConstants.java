/*
 * Column names for the recognition table, shared by VideoEditDBManage's reads and writes so that
 * both match the helper's create statements.
 */
package com.hd.mdownload.db;

interface VidtoEditorDBConstants {
    String SHORT_VIDEO_TEXT = "short_video_text";
    String CREATE_TIME = "createTime";

    String RECOGNIZE_PARSE_VIDEO_URL = "recognize_parse_video_url";
    String RECOGNIZE_TITLE = "recognize_title";
    String RECOGNIZE_TYPE = "recognize_type";
    String VIDEO_CONVER_IMAGE_URL = "videoConverImageUrl";
    String RECOGNIZE_CONTENT = "recognize_content";
    String RECOGNIZE_SOURCE_VIDEO_URL = "recognize_source_video_url";
}
