/*
 * Appends timestamped text to per-day files in one folder on external storage and removes older
 * files. The daily writers share the folder, the date-first file names and the class lock. The
 * event and biz writers start a background deleteOldLogs pass when they create a new day's file.
 * Every I/O failure is caught and reported to logcat only when LogUtil.enabled is set, so callers
 * never see an exception.
 */
package com.android.spc.game.evaluation.util;

import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Logger to write logs into files on external storage.
 */
public class FileLogWriter {
    /**
     * Resolved once, when the class loads, from the external storage root. Every writer and the
     * cleanup use this one directory.
     */
    private static final String logDir = Environment.getExternalStorageDirectory() +
            File.separator + "游戏测评" + File.separator + "file";
    /**
     * The "yy-MM-dd" names sort lexicographically in date order within a century, which
     * deleteOldLogs depends on. This shared formatter is not thread-safe, so the methods here that
     * use it are synchronized.
     */
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("yy-MM-dd");

    private FileLogWriter() {}

    /**
     * Appends str to today's "<yy-MM-dd>_event.txt", creating the folder and the file as needed.
     * Null or empty str is ignored.
     */
    public static synchronized void writeEvent(final String str) {
        if (TextUtils.isEmpty(str)) return;
        FileOutputStream fos = null;
        try {
            File dir = new File(logDir);
            if (!dir.exists()) {
                boolean result = dir.mkdirs();
                if (LogUtil.enabled) {
                    LogUtil.warn("LogFile", "mkdirs = " + result);
                }
            }
            File file = new File(dir, dayFormat.format(new Date()) +  "_event.txt");
            // Only the first write of each day creates the file and starts a background cleanup.
            if (!file.exists()) {
                file.createNewFile();
                // try to delete history logs after creating today's log file.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // deleteOldLogs is static synchronized like this method, so the new thread
                        // waits on the class lock until this write finishes.
                        deleteOldLogs(dir);
                    }
                }).start();
            }
            // Opened in append mode, so entries pile up across calls and across process restarts
            // within one day.
            fos = new FileOutputStream(file, true);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
            // Each entry is "MM-dd HH:mm:ss.SSS_<pid>-<thread priority>:", then str, then three
            // newlines.
            fos.write((sdf.format(new Date()) + "_" + Process.myPid() + "-" + Thread.currentThread().getPriority() + ":" + str + "\n\n\n").getBytes());
            fos.flush();
        } catch (Throwable t) {
            if (LogUtil.enabled) {
                LogUtil.error("LogFile", "writeEvent", t);
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable t) {
                    if (LogUtil.enabled) {
                        LogUtil.error("LogFile", "writeEvent close", t);
                    }
                }
            }
        }
    }

    /**
     * Same flow as writeEvent, but writes to "<yy-MM-dd>_biz_event.mtl" with two trailing newlines
     * per entry.
     */
    public static synchronized void writeBizEvent(final String str) {
        if (TextUtils.isEmpty(str)) return;
        FileOutputStream fos = null;
        try {
            File dir = new File(logDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, dayFormat.format(new Date()) + "_biz_event.mtl");
            if (!file.exists()) {
                file.createNewFile();
                // try to delete history logs after creating today's log file.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        deleteOldLogs(dir);
                    }
                }).start();
            }
            fos = new FileOutputStream(file, true);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
            fos.write((sdf.format(new Date()) + "_" + Process.myPid() + "-" + Thread.currentThread().getPriority() + ":" + str + "\n\n").getBytes());
            fos.flush();
        } catch (Throwable t) {
            if (LogUtil.enabled) {
                LogUtil.error("LogFile", "writeEvent", t);
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable t) {
                    if (LogUtil.enabled) {
                        LogUtil.error("LogFile", "writeEvent close", t);
                    }
                }
            }
        }
    }

    /**
     * Writes to "<yy-MM-dd>_data.mtl" with the thread name in place of the priority and one
     * newline per entry. It never starts a cleanup itself, but cleanup runs started by the other
     * writers judge only names, so they remove old data files too.
     */
    public static synchronized void writeData(final String str) {
        if (TextUtils.isEmpty(str)) return;
        FileOutputStream fos = null;
        try {
            File dir = new File(logDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, dayFormat.format(new Date()) + "_data.mtl");
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file, true);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
            fos.write((sdf.format(new Date()) + "_" + Process.myPid() + "-" + Thread.currentThread().getName() + ":" + str + "\n").getBytes());
            fos.flush();
        } catch (Throwable t) {
            if (LogUtil.enabled) {
                LogUtil.error("LogFile", "writeData", t);
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable t) {
                    if (LogUtil.enabled) {
                        LogUtil.error("LogFile", "writeData close ", t);
                    }
                }
            }
        }
    }

    /**
     * Runs on a background thread. Holding the class lock keeps its use of the shared dayFormat
     * from overlapping with the writers.
     */
    private static synchronized void deleteOldLogs(File dir) {
        int mayRemoveIntervalDays = 3;
        // 3 * 24 * 3600 * 1000 = 259,200,000 fits in an int, so the product does not overflow
        // before the subtraction.
        long mayRemoveTimeStamp = System.currentTimeMillis() - mayRemoveIntervalDays * 24 * 3600 * 1000;
        try {
            // listFiles returns null when the folder cannot be read. The exception that follows
            // lands in the outer catch and ends the pass.
            for (File f : dir.listFiles()) {
                if (LogUtil.enabled) {
                    LogUtil.info("deleteHistoryLog", "file = " + f.getName());
                }
                String fileName = f.getName();
                // Each name is compared with the bare cutoff date string. A name that begins with
                // that date is longer, sorts after it and survives, so only names of strictly
                // earlier days, or other names that sort lower, are deleted.
                if (fileName.compareTo(dayFormat.format(new Date(mayRemoveTimeStamp))) < 0) {
                    if (LogUtil.enabled) {
                        LogUtil.info("deleteHistoryLog", "delete file = " + f.getName());
                    }
                    try {
                        // Directories are skipped. A failure on one file is logged, and the loop
                        // moves on to the next file.
                        if (f.isFile()) {
                            f.delete();
                        }
                    } catch (Throwable t) {
                        if (LogUtil.enabled) {
                            LogUtil.error("LogFile", "deleteHistoryLog inner", t);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            if (LogUtil.enabled) {
                LogUtil.error("LogFile", "deleteHistoryLog", t);
            }
        }
    }

    /**
     * Writes str whole, with no timestamp prefix and no lock, to a new file named name plus the
     * current epoch milliseconds plus "_html.mtl". These names do not start with a date, so
     * whether cleanup removes them depends on how name sorts.
     */
    public static void writeHtml(final String str, String name) {
        FileOutputStream fos = null;
        try {
            File dir = new File(logDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, name + System.currentTimeMillis() + "_html.mtl");
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file, true);
            fos.write(str.getBytes());
            fos.flush();
        } catch (Throwable t) {
            if (LogUtil.enabled) {
                LogUtil.error("LogFile", "writeEvent", t);
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable t) {
                    if (LogUtil.enabled) {
                        LogUtil.error("LogFile", "writeEvent close", t);
                    }
                }
            }
        }
    }
}
