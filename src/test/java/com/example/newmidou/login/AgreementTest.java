/*
 * Checks the two agreement links on the login screen. assertArticle taps a link and takes the next
 * started screen, which must be a WebViewActivity. That screen's texts must include the title, and
 * its WebView must have last loaded the article body through loadDataWithBaseURL.
 */
package com.example.newmidou.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.main.activity.WebViewActivity;

import org.junit.Test;

/** The user agreement and privacy policy links open their system articles in WebViewActivity. */
public class AgreementTest extends AppTest {

    @Test
    public void agreementAndPrivacyOpenTheirArticles() {
        Activity login = start(LoginActivity.class, new Intent());
        assertArticle(login, R.id.tv_xieyi_user, "用户协议", "<p>用户协议正文</p>");
        assertArticle(login, R.id.tv_xieyi_private, "隐私政策", "<p>隐私政策正文</p>");
    }

    private void assertArticle(Activity login, int link, String title, String content) {
        tap(login, link);
        // The test waits until a started activity has been recorded before calling next().
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity web = next(login);
        assertTrue(web instanceof WebViewActivity);
        assertTrue(texts(web).toString(), texts(web).contains(title));
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(content, shadowOf(view).getLastLoadDataWithBaseURL().data);
    }

}
