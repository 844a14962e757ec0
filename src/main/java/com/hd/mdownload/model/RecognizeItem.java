/*
 * Carries one row of the recognition cache between VideoEditDBManage and other components. It
 * implements Parcelable so it can travel in an Intent or Bundle. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. recognize_type is sent as its enum name,
 * or as null when unset.
 */
package com.hd.mdownload.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.hd.mdownload.enums.RecognizeType;

/**
 * 音频识别缓存字段
 */

public class RecognizeItem implements Parcelable {

    /**
     * VIDEO_CONVER_IMAGE_URL
     */
    private String video_conver_image_url;
    /**
     * short_video_text 通过视频识别的文字
     * recognize_type 识别类型  在线/本地
     * recognize_parse_video_url 解析后的视频链接
     * recognize_title 视频识别后,提取的标题
     */
    private String createTime;
    private String short_video_text;
    /**
     * recognize_source_video_url identifies an entry: it is the UNIQUE column and the key used by
     * delRecognize.
     */
    private String recognize_title, recognize_content, recognize_source_video_url, recognize_parse_video_url;

    public String getVideo_conver_image_url() {
        return video_conver_image_url;
    }

    public void setVideo_conver_image_url(String video_conver_image_url) {
        this.video_conver_image_url = video_conver_image_url;
    }

    public RecognizeType getRecognize_type() {
        return recognize_type;
    }

    public void setRecognize_type(RecognizeType recognize_type) {
        this.recognize_type = recognize_type;
    }

    /**
     * This may be null on an item built by hand. Parceling handles null, but insertRecognize
     * requires a value.
     */
    private RecognizeType recognize_type;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getShort_video_text() {
        return short_video_text;
    }

    public void setShort_video_text(String short_video_text) {
        this.short_video_text = short_video_text;
    }

    public String getRecognize_title() {
        return recognize_title;
    }

    public void setRecognize_title(String recognize_title) {
        this.recognize_title = recognize_title;
    }

    public String getRecognize_content() {
        return recognize_content;
    }

    public void setRecognize_content(String recognize_content) {
        this.recognize_content = recognize_content;
    }

    public String getRecognize_source_video_url() {
        return recognize_source_video_url;
    }

    public void setRecognize_source_video_url(String recognize_source_video_url) {
        this.recognize_source_video_url = recognize_source_video_url;
    }

    public String getRecognize_parse_video_url() {
        return recognize_parse_video_url;
    }

    public void setRecognize_parse_video_url(String recognize_parse_video_url) {
        this.recognize_parse_video_url = recognize_parse_video_url;
    }

    public RecognizeItem() {
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is createTime, text, title, content, source URL, parse URL, image URL,
        // then type. A new field must be added at the same position here and in the Parcel
        // constructor, or every later field is read into the wrong place.
        dest.writeString(this.createTime);
        dest.writeString(this.short_video_text);
        dest.writeString(this.recognize_title);
        dest.writeString(this.recognize_content);
        dest.writeString(this.recognize_source_video_url);
        dest.writeString(this.recognize_parse_video_url);
        dest.writeString(this.video_conver_image_url);
        // A null type is written as a null string, so reading it back yields null instead of
        // passing null to valueOf, which would throw.
        dest.writeString(recognize_type == null ? null : recognize_type.name());
    }

    protected RecognizeItem(Parcel in) {
        this.createTime = in.readString();
        this.short_video_text = in.readString();
        this.recognize_title = in.readString();
        this.recognize_content = in.readString();
        this.recognize_source_video_url = in.readString();
        this.recognize_parse_video_url = in.readString();
        this.video_conver_image_url = in.readString();
        String tmpRecognize_type = in.readString();
        // Rebuilds the enum from its name; for example, "local" becomes RecognizeType.local.
        this.recognize_type = tmpRecognize_type == null ? null : RecognizeType.valueOf(tmpRecognize_type);
    }

    /**
     * Android unmarshals instances through this static CREATOR, so it must stay public and keep
     * this name.
     */
    public static final Parcelable.Creator<RecognizeItem> CREATOR = new Parcelable.Creator<RecognizeItem>() {
        @Override
        public RecognizeItem createFromParcel(Parcel source) {
            return new RecognizeItem(source);
        }

        @Override
        public RecognizeItem[] newArray(int size) {
            return new RecognizeItem[size];
        }
    };
}
