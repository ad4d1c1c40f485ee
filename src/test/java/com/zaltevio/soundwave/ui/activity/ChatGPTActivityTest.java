/*
 * Checks that the chat activity posts a fixed prompt when it is created and logs the answer. The
 * first launch runs against the test server, whose recorded request body is then inspected. A
 * second launch, made after the server is stopped, must log an error.
 */
package com.zaltevio.soundwave.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zaltevio.soundwave.TestBackend;
import com.zsxf.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ChatGPTActivityTest {

    private static List<String> log() {
        // Messages logged under the activity's tag, in the order they were logged.
        return ShadowLog.getLogsForTag("ChatGPTActivity").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void sendsThePromptAndLogsTheReplyOrTheError() {
        BackendServer server = TestBackend.start();
        Robolectric.buildActivity(ChatGPTActivity.class).setup();
        TestBackend.waitFor(() -> !log().isEmpty());
        // The server is stopped before its recorded requests are read, which also sets up the
        // failing second launch.
        server.stop();

        JsonObject data = server.requests("/chat").get(0).getAsJsonObject("data");
        assertEquals("中国是一个伟大的国家", data.get("prompt").getAsString());
        assertEquals("benetnasch_common_gpt3", data.get("model_version").getAsString());
        JsonObject param = data.getAsJsonObject("param");
        assertEquals(512, param.get("generate_length").getAsInt());
        assertEquals(10, param.get("top_k").getAsInt());
        assertEquals("[\"一二三\",\"四五六\"]", param.get("bad_words").toString());
        assertEquals("[\"[EOS]\"]", param.get("end_words").toString());
        assertEquals("onResponse: {\"code\":\"0\",\"msg\":\"success\",\"data\":{\"text\":\"中国是一个伟大的国家。中国是一个伟大的国家。\"}}",
                log().get(0));

        Robolectric.buildActivity(ChatGPTActivity.class).setup();
        // Waits for a second entry, since the first one from the earlier launch is still in the
        // log.
        TestBackend.waitFor(() -> log().size() == 2);
        assertTrue(log().get(1).startsWith("onError: "));
    }
}
