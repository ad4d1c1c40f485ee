/*
 * Shows a consent dialog for the privacy policy and user agreement and remembers the answer in the
 * "ysxy" preference. showYsDialog is the entry point: if "ysxy" is not "1" it builds the dialog
 * through Builder and shows it, otherwise it calls the listener's success right away. Accepting
 * needs the checkbox ticked, stores "1" and calls success; declining stores "0" and exits the app.
 * Two text views open AgreementActivity with the chosen document.
 */
package com.zaltevio.soundwave.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.zaltevio.soundwave.App;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.ui.activity.AgreementActivity;
import com.zaltevio.soundwave.ui.bean.DialogBean;

import me.leefeng.promptlibrary.PromptDialog;

public class AmDialog extends Dialog {

    /**
     * Private so instances only come from Builder, which applies the dialog theme.
     */
    private AmDialog(Context context, int theme) {
        super(context, theme);
    }



    public static class Builder {

        private Context mContext;
        private AmDialog mDialog;
        private View mLayout;
        private YsDialogListener mlistener;

        private TextView mClose;
        private TextView mFinish;
        private TextView mDescribe;
        private TextView mTvYS;
        private TextView mTvYH;
        private AnimCheckBox yszcBox;

        private PromptDialog promptDialog;

        private DialogBean bean;

        /**
         * The context must be an Activity, because it is cast for PromptDialog and any other
         * Context throws ClassCastException here. The layout is inflated and its views are looked
         * up once, so create() only has to wire the listeners.
         */
        public Builder(Context context, YsDialogListener listener) {
            this.mContext = context;
            this.mlistener = listener;

            promptDialog = new PromptDialog((Activity) mContext);
            mDialog = new AmDialog(context, R.style.Theme_AppCompat_Dialog);
            mLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.dialog_itme, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mClose =  mLayout.findViewById(R.id.tv_close);
            mFinish = mLayout.findViewById(R.id.tv_finish);
            mDescribe = mLayout.findViewById(R.id.tv_desc);
            mTvYS = mLayout.findViewById(R.id.tv_ys);
            mTvYH = mLayout.findViewById(R.id.tv_yh);
            yszcBox = mLayout.findViewById(R.id.yszcBox);
        }

        public AmDialog create() {

            // mClose acts as the accept button; with the checkbox unticked it only shows a toast,
            // leaving the dialog open and the flag unchanged.
            mClose.setOnClickListener(v -> {
                if(yszcBox.isChecked()){
                    mDialog.dismiss();
                    SPUtils.getInstance().put("ysxy","1");
                    if (mlistener != null){
                        mlistener.success();
                    }
                }else{
                    Toast.makeText(mContext, "请勾选隐私政策和用户协议", Toast.LENGTH_SHORT).show();
                }

            });

            mFinish.setOnClickListener(v -> {
                mDialog.dismiss();
                // Storing "0" means the next showYsDialog call shows the dialog again.
                SPUtils.getInstance().put("ysxy","0");
                App.exitAPP();
            });

            String describe = "欢迎使用本产品！\n\n"+
                    "请您先阅读并了解《用户协议》和《隐私政策》" +
                    "我们将严格按照上述协议为您提供服务，保护您的信息安全，" +
                    "点击同意表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。\n\n";

            mDescribe.setText(describe);
            mDialog.setContentView(mLayout);

            // 返回键可取消，点击对话框之外不消失
            mDialog.setCancelable(true);
            // Cancelling with the back key writes no "ysxy" value and calls no listener method, so
            // the dialog appears again next time.
            mDialog.setCanceledOnTouchOutside(false);


            mTvYS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AgreementActivity.class);
                    intent.putExtra("title","隐私政策");
                    // The title and keyword extras are the only difference between this link and
                    // the user agreement link below.
                    intent.putExtra("keyword","app.privacy.url");
                    mContext.startActivity(intent);
                }
            });

            mTvYH.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AgreementActivity.class);
                    intent.putExtra("title","用户协议");
                    intent.putExtra("keyword","app.protocol.url");
                    mContext.startActivity(intent);
                }
            });

            return mDialog;
        }


    }


    public static void showYsDialog(Context context,final AmDialog.YsDialogListener listener) {

        // Any value other than "1", including the "0" default on a first run, shows the dialog.
        if(!SPUtils.getInstance().getString("ysxy","0").equals("1")){
            AmDialog.Builder builder = new AmDialog.Builder(context, listener);
            builder.create().show();
        }else {
            if (listener != null){
                listener.success();
            }
        }




    }

    //自定义隐私协议监听
    public interface YsDialogListener {
        //error
        void error();

        //success
        void success();
    }
}
