/*
 * Shows a web page inside the app. onCreate sets the immersive bars, binds the views with
 * ButterKnife, pads the top bar and loads the URL. Subclasses such as AgreementActivity use the
 * bound fields temTitle and webView after super.onCreate returns.
 */
package com.zaltevio.soundwave.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.util.StatusBarUtil;

/**
 * A web page: the title from the extra "sourceDesc", the page at the extra "sourceUrl". The back
 * icon closes it.
 */
public class WebActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The bound fields are not private, because ButterKnife's generated binder assigns them
     * directly.
     */
    @BindView(R.id.topBar)
    View topBar;

    @BindView(R.id.imageBack)
    ImageView imageBack;

    @BindView(R.id.temTitle)
    TextView temTitle;

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        setContentView(R.layout.activity_web);
        // Must come after setContentView, because binding looks views up in the layout; before
        // this call every bound field is null.
        ButterKnife.bind(this);
        StatusBarUtil.setMyBarHeight(topBar, this);
        // Links open in this page, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        temTitle.setText(getIntent().getStringExtra("sourceDesc"));
        String url = getIntent().getStringExtra("sourceUrl");
        // Without a "sourceUrl" extra the page stays blank, which leaves subclasses free to load
        // their own address.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    @OnClick({R.id.imageBack})
    public void onClick(View view) {
        // Checks the id so that only the back icon closes the screen.
        if (view.getId() == R.id.imageBack) {
            supportFinishAfterTransition();
        }
    }
}
