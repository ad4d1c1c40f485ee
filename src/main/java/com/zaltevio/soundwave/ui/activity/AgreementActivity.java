package com.zaltevio.soundwave.ui.activity;

import android.os.Bundle;

import com.zaltevio.soundwave.util.ConfigUtils;

/**
 * The privacy policy or the user agreement: the extra "title", and the page whose address the
 * backend's config holds under the extra "keyword".
 */
public class AgreementActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        temTitle.setText(getIntent().getStringExtra("title"));
        ConfigUtils.getValue(getIntent().getStringExtra("keyword"), webView::loadUrl);
    }
}
