/*
 * Offers an app update: onCreate sets the layout, makes the dialog non-cancelable and calls
 * initView, which fills in the version and description and picks the download target. It also
 * hides the skip button unless status is "false". Clicking update swaps the buttons for a progress
 * bar and calls downLoadApk, which streams apkUrl on an OkHttp thread and posts each progress
 * change to the main thread. When the stream is done it opens the installer through installApk.
 * Any failure posts downloadFailed, which brings the buttons back.
 */
package com.jy.wifi.optimization.expert.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jy.wifi.optimization.expert.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.core.content.FileProvider;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.common.utils.helpers.MessageBus;
import com.common.utils.helpers.StatusMessage;

public class NewVersionDialog extends Dialog {

    private Linstener mLinstener;
    private TextView mBtUpdate;
    private TextView mBtNoUpdate;
    public String description;
    public String version;
    public String statu;
    private Window mDialogWindow;
    private TextView mView2;
    private LinearLayout mLinearLayout;
    private ProgressBar numberProgressPar;
    private Activity context;
    private String mPath;

    /**
     * Stays null unless external storage is mounted, and a null target makes downLoadApk fail at
     * once.
     */
    public File saveDir = null;
    public String apkUrl;

    public NewVersionDialog(Activity context, String version, String description, String apkUrl, String status) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        this.version = version;
        this.description = description;
        this.statu = status;
        this.apkUrl = apkUrl;
    }

    /**
     * Must run after setContentView in onCreate, since every view is looked up by id here.
     */
    private void initView() {
        mBtUpdate = findViewById(R.id.bt_update);
        mBtNoUpdate = findViewById(R.id.bt_noupdate);
        TextView tv_new_version = findViewById(R.id.tv_new_version);
        TextView tv_new_description = findViewById(R.id.tv_new_description);
        mView2 = this.findViewById(R.id.tv_updatedialog_msg);
        numberProgressPar = findViewById(R.id.number_progress_bar);
        mLinearLayout = findViewById(R.id.ll_button);

        tv_new_version.setText("V" + version);
        tv_new_description.setText(description);

        mBtNoUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewVersionDialog.this.dismiss();
            }
        });

        // Takes the text after the last slash as the file name, so "a/b/app.apk" gives "app.apk";
        // with no slash, lastIndexOf returns -1 and the whole string is used.
        int start = apkUrl.lastIndexOf("/");
        String name = apkUrl.substring(start + 1, apkUrl.length());

        RecursionDeleteFile(new File(Environment.getExternalStorageDirectory() + "/xiya/" + name));


        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // A fixed name inside the app's own files directory, so each download overwrites the
            // previous file.
            String savePath = this.context.getFilesDir().getAbsolutePath() + "/xiya/xiya.apk";
            saveDir = new File(savePath);
        } else {
            MessageBus.post(new StatusMessage("SDCard不存在或者写保护", 0));
        }



        // Only the exact string "false" shows the skip button; any other value, null included,
        // hides it, and since the dialog is not cancelable the user can then only update.
        if ("false".equals(statu)) {
            mBtNoUpdate.setVisibility(View.VISIBLE);
        } else {
            mBtNoUpdate.setVisibility(View.GONE);
        }

        mBtUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageBus.post(new StatusMessage("开始下载", 0));
                numberProgressPar.setVisibility(View.VISIBLE);
                mLinearLayout.setVisibility(View.GONE);
                downLoadApk();

            }

        });

    }

    /**
     * Deletes depth first, removing children before their directory, because File.delete cannot
     * remove a non-empty directory. A path that does not exist matches neither branch and is left
     * alone, and failed deletes are ignored.
     */
    public void RecursionDeleteFile(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            if (childFile == null || childFile.length == 0) {
                file.delete();
                return;
            }
            for (File f : childFile) {
                RecursionDeleteFile(f);
            }
            file.delete();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_version);
        // The back key and outside touches cannot close the dialog, so the skip button is the only
        // way to dismiss it.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
    }

    public void setDismissListener(Linstener listener) {
        mLinstener = listener;
    }

    public interface Linstener {
        void onClick(View v);
    }

    /**
     * Downloads apkUrl into saveDir, showing the progress in the bar, then hands the file to the
     * package installer. A failed download says so and brings the buttons back.
     */
    public void downLoadApk() {
        final File file = saveDir;
        // The OkHttp callbacks run off the main thread, so every view change below goes through
        // this handler.
        final Handler main = new Handler(Looper.getMainLooper());
        if (file == null) {
            downloadFailed();
            return;
        }
        Request request = new Request.Builder().url(apkUrl).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(NewVersionDialog.this::downloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, and turning an unsuccessful
                // status into an IOException sends HTTP errors down the same failure path as
                // network errors.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, and any total of zero
                    // or less keeps percent at 0.
                    long total = body.contentLength();
                    // Creates the xiya folder under the files directory on the first download; the
                    // result is not checked.
                    file.getParentFile().mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int shown = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // With total 2,000,000 and done 30,000, percent is
                            // 30,000*100/2,000,000 = 1, computed in long so large files do not
                            // overflow.
                            final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // Posts only when the whole percent changes, so at most about 100
                            // updates reach the main thread.
                            if (percent != shown) {
                                shown = percent;
                                main.post(() -> numberProgressPar.setProgress(percent));
                            }
                        }
                    }
                    // Runs after the output stream is closed, so the installer sees the complete
                    // file; 100 is set even when the length was unknown.
                    main.post(() -> {
                        numberProgressPar.setProgress(100);
                        installApk(file);
                    });
                } catch (IOException e) {
                    main.post(NewVersionDialog.this::downloadFailed);
                }
            }
        });
    }

    /**
     * Touches views, so it must run on the main thread: the null-target path is called from the
     * click handler, and the network paths post it.
     */
    private void downloadFailed() {
        MessageBus.post(new StatusMessage("下载失败", 0));
        numberProgressPar.setVisibility(View.GONE);
        mLinearLayout.setVisibility(View.VISIBLE);
    }

    /** Opens the package installer on the downloaded file. */
    private void installApk(File file) {
        // The authority is the package name plus ".fileprovider", which must match a FileProvider
        // the app declares that covers the files directory.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK allows the start
        // from a context outside an activity task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
