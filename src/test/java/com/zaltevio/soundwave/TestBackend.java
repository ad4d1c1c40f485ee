package com.zaltevio.soundwave;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.SPUtils;
import com.zaltevio.soundwave.gpt.ChatGPTUtil;
import com.zsxf.framework.request.Backend;
import com.zsxf.server.BackendServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

/**
 * The backend stand-in for the tests: a server on a free loopback port with the data file, edited
 * where a test asks, that the app's client library and chat util are pointed at; and a wait that
 * runs the main looper until the app has what it waits for.
 */
public final class TestBackend {

    private TestBackend() {
    }

    /** Starts a server with the data file as {@code edit} changes it; the app stored nothing yet. */
    public static BackendServer start(UnaryOperator<String> edit) {
        SPUtils.getInstance().clear();
        try {
            // ButterKnife takes taps again only once its post has run; a test that failed before
            // running it must not leave the next test's taps ignored.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            BackendServer server = new BackendServer(0, edit.apply(BackendServer.readData(BackendServer.DEFAULT_DATA)));
            System.setProperty(Backend.URL_PROPERTY, server.url());
            System.setProperty(ChatGPTUtil.URL_PROPERTY, server.url() + "/chat");
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static BackendServer start() {
        return start(data -> data);
    }

    /** A tap, and what it posts (ButterKnife takes no second tap until its post has run). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out on a phone-sized screen and taps the row at that position. */
    public static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The texts a person sees in that view and what it holds, in their order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Runs the main looper (its clock too) until the condition holds, for up to 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
