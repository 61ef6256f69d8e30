package com.jy.wifi.optimization.expert.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jy.wifi.optimization.expert.R;

import java.io.File;

import com.common.utils.helpers.MessageBus;
import com.common.utils.helpers.StatusMessage;

/**
 * Update prompt showing the version and description. When status is anything other than "false",
 * the skip button is hidden and the dialog cannot be cancelled, so the update is forced.
 */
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

    private void initView() {
        mBtUpdate = (TextView) findViewById(R.id.bt_update);
        mBtNoUpdate = (TextView) findViewById(R.id.bt_noupdate);
        TextView tv_new_version = (TextView) findViewById(R.id.tv_new_version);
        TextView tv_new_description = (TextView) findViewById(R.id.tv_new_description);
        mView2 = (TextView) this.findViewById(R.id.tv_updatedialog_msg);
        numberProgressPar = (ProgressBar) findViewById(R.id.number_progress_bar);
        mLinearLayout = (LinearLayout) findViewById(R.id.ll_button);

        tv_new_version.setText("V" + version);
        tv_new_description.setText(description);

        mBtNoUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewVersionDialog.this.dismiss();
            }
        });

        // Takes the file name after the last slash. A URL without a slash gives the whole string,
        // because lastIndexOf returns -1 and the substring starts at 0. A null apkUrl throws here.
        int start = apkUrl.lastIndexOf("/");
        String name = apkUrl.substring(start + 1, apkUrl.length());

        // Removes any earlier download of the same name under external storage "xiya" before a new
        // one starts.
        RecursionDeleteFile(new File(Environment.getExternalStorageDirectory() + "/xiya/" + name));


        // saveDir is checked against the external storage state but placed in internal files
        // storage. When storage is not mounted it stays null, and only a message is posted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String savePath = this.context.getFilesDir().getAbsolutePath() + "/xiya/xiya.apk";
            saveDir = new File(savePath);
        } else {
            MessageBus.post(new StatusMessage("SDCard不存在或者写保护", 0));
        }



        // Only the exact string "false" shows the skip button. A null status or any other text
        // hides it.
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
                // Hides the buttons while the progress bar shows, so download cannot be started
                // twice from this dialog.
                mLinearLayout.setVisibility(View.GONE);
                downLoadApk();

            }

        });

    }

    /**
     * Deletes depth first: children go before their parent, because a directory only deletes once
     * it is empty. A path that does not exist is ignored. Delete results are not checked.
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
        setCancelable(false);
        // Transparent window background so the layout's own shape shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        initView();
    }

    public void setDismissListener(Linstener listener) {
        mLinstener = listener;
    }

    public interface Linstener {
        void onClick(View v);
    }

    public void downLoadApk() {
    }

}
