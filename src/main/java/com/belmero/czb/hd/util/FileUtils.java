/*
 * File helpers for the image cache folder path, deletion and copying. Deletion removes a folder's
 * contents depth-first before the folder itself. Copying streams bytes through a 1 KB buffer,
 * either for one file or, in recursive mode, for a whole tree mirrored under the target path.
 */
package com.belmero.czb.hd.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件操作工具类
 */
public class FileUtils {


    /**
     * 获取图片缓存文件夹
     * @param context 上下文
     */
    public static String getImageCacheDir(Context context) {
        // Builds the path only and does not create the folder; for example, a cache dir "/c" gives
        // "/c/image_product_temp_cache".
        return context.getCacheDir() + File.separator + "image_product_temp_cache";
    }

    /**
     * 删除单个文件或文件夹
     *
     * @param file      待删除的文件或文件夹
     * @param recursive 是否递归删除文件夹内容（为false时直接删除）
     */
    public static void deleteFile(File file, boolean recursive) {
        if (!file.exists()) {
            return;
        }
        // A folder has to be emptied first because File.delete fails on a non-empty directory. The
        // result of each delete is ignored, so a file that cannot be removed leaves its parent
        // folders in place without any error.
        if (recursive) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                // 获取文件列表
                File[] files = file.listFiles();
                // listFiles returns null on an I/O error or when the path is not a directory;
                // either case falls through to a single delete attempt.
                if (files == null || files.length == 0) {
                    // 文件夹为空则直接删除
                    file.delete();
                    return;
                }
                // 逐个删除文件
                for (File f : files) {
                    deleteFile(f, recursive);
                }
                // 删除完后删掉文件夹
                file.delete();
            }
        } else {
            // Non-recursive mode removes only a file or an empty folder.
            file.delete();
        }
    }

    /**
     * 复制文件或文件夹
     *
     * @param sourcePath: 源路径
     * @param targetPath: 目标路径
     * @param recursive   是否按文件夹递归复制
     * @throws IOException 文件IO异常
     */
    public static void copyFile(String sourcePath, String targetPath, boolean recursive) throws IOException {
        if (recursive) {
            (new File(targetPath)).mkdirs();// 如果文件夹不存在 则递归建立文件夹
            String[] files = new File(sourcePath).list();// 读取整个文件夹的内容到file字符串数组
            File temp = null;
            for (int i = 0; i < files.length; i++) {//遍历
                // Joins a source of either "a/" or "a" with the entry "x.png" into "a/x.png".
                if (sourcePath.endsWith(File.separator)) {//如果结尾是separator
                    temp = new File(sourcePath + files[i]);
                } else {
                    temp = new File(sourcePath + File.separator + files[i]);
                }
                if (temp.isFile()) {//复制文件
                    FileInputStream input = new FileInputStream(temp);
                    try {
                        // Copied files keep their name under the target folder; the nested finally
                        // blocks close the input even when opening the output throws.
                        FileOutputStream output = new FileOutputStream(targetPath + File.separator + temp.getName());
                        try {
                            byte[] b = new byte[1024];
                            int len;
                            while ((len = input.read(b)) != -1) {
                                output.write(b, 0, len);
                            }
                            output.flush();
                        } finally {
                            output.close();
                        }
                    } finally {
                        input.close();
                    }
                }
                // Subfolders recurse with recursive set to true, and each call first creates the
                // matching target subfolder.
                if (temp.isDirectory()) {//递归处理
                    copyFile(sourcePath + File.separator + files[i], targetPath + File.separator + files[i], true);
                }
            }
        } else {
            // A missing source is skipped without any exception.
            if (new File(sourcePath).exists()) {
                FileInputStream input = new FileInputStream(sourcePath);
                try {
                    File newFile = new File(targetPath);
                    // Creates the target's parent folders first; an existing target file is
                    // overwritten from the start because FileOutputStream truncates it.
                    newFile.getParentFile().mkdirs();
                    newFile.createNewFile();
                    FileOutputStream output = new FileOutputStream(newFile);
                    try {
                        byte[] b = new byte[1024];
                        int len;
                        while ((len = input.read(b)) != -1) {
                            output.write(b, 0, len);
                        }
                    } finally {
                        output.close();
                    }
                } finally {
                    input.close();
                }
            }
        }

    }
}
