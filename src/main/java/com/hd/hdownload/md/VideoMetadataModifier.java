/*
 * Changes a video file's bytes so its MD5 differs, then returns the new digest.
 * modifyVideoMetadata checks that the file exists and has updateVideoMetadata append 64 random
 * bytes through modifyFileBytes. It then hashes the whole file with MD5Util. The file is changed
 * in place, so each successful call makes it 64 bytes longer and gives a different digest. The
 * context from the constructor is read only by getVideoUri, which maps a path to a MediaStore
 * content Uri.
 */
package com.hd.hdownload.md;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.hd.common.utils.MD5Util;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Random;

/**
 * 视频元数据更改工具类
 */
public class VideoMetadataModifier {

    /**
     * Used only to reach the content resolver in getVideoUri.
     */
    private Context context;

    public VideoMetadataModifier(Context context) {
        this.context = context;
    }

    /**
     * 更改视频的元数据并计算新的MD5
     * @param videoPath 视频文件路径
     * @return 新的MD5，失败时返回null
     */
    public String  modifyVideoMetadata(String videoPath) {
        File videoFile = new File(videoPath);
        // A missing path returns null before anything is written, which is the same result as a
        // failed write, so callers cannot tell the two apart.
        if (!videoFile.exists()) {
            return null;
        }

        // 1. 在文件末尾追加随机字节以改变文件内容
        boolean metadataUpdated = updateVideoMetadata(videoPath);

        // The hash is taken only after the append reported true, so the digest covers the appended
        // bytes.
        if (metadataUpdated) {
             // 2. 计算新的MD5
            String newMD5 =  MD5Util.getFileMD5(videoFile);
            Log.d("MD5","修改后MD5: " + newMD5);
            return newMD5;
        }
        return null;
    }

    /**
     * 更新视频文件的元数据
     * @param videoPath 视频文件路径
     * @return 是否更新成功
     */
    private boolean updateVideoMetadata(String videoPath) {
        try {
           // modifyFileBytes catches its own exceptions and turns them into false, so the boolean
           // it returns is the result here.
           return modifyFileBytes(videoPath);
        } catch (Exception e) {
            e.printStackTrace();
            return modifyFileBytes(videoPath);
        }
    }

    /**
     * 在应用到视频前，先尝试获取视频的真实Uri
     * @param filePath 视频文件路径
     * @return 视频的真实Uri，如果找不到则返回null
     */
    private Uri getVideoUri(String filePath) {
        ContentResolver resolver = context.getContentResolver();
        String[] projection = { MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA };
        // Matches rows whose DATA column equals the exact path string.
        String selection = MediaStore.Video.Media.DATA + "=?";
        String[] selectionArgs = { filePath };

        Cursor cursor = null;
        try {
            cursor = resolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    null
            );

            // Only the first matching row is used; for example, a row with _ID 42 yields
            // EXTERNAL_CONTENT_URI with /42 appended.
            if (cursor != null && cursor.moveToFirst()) {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                long videoId = cursor.getLong(idColumn);
                return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(videoId));
            }
        } catch (Exception e) {
            // A query error is logged and falls through to null, just like an empty result, while
            // the finally block closes the cursor in every case.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * 通过添加随机字节修改文件内容
     * @param videoPath 视频文件路径
     * @return 是否修改成功
     */
    private boolean modifyFileBytes(String videoPath) {
        try {
            File file = new File(videoPath);
            if (!file.exists()) {
                return false;
            }

            // Mode rw opens the file for writing without truncating it, so the existing video
            // bytes stay intact.
            RandomAccessFile raf = new RandomAccessFile(file, "rw");

            // 在文件末尾添加随机字节
            byte[] randomBytes = new byte[64];
            // A new Random is made on every call, so repeated calls append different tails and
            // produce different digests.
            new Random().nextBytes(randomBytes);

            try {
                // 移动到文件末尾并写入随机字节
                raf.seek(raf.length());
                // Writing at length() extends the file, so a 10,000-byte file becomes 10,064 bytes.
                raf.write(randomBytes);
            } finally {
                raf.close();
            }

            return true;
        } catch (Exception e) {
            // Any I/O error, such as a read-only path, is logged and reported as false, which
            // makes modifyVideoMetadata return null.
            e.printStackTrace();
            return false;
        }
    }
}
