// Stand-in for TUICore's chat screen (TUIC2CChatActivity): a plain screen naming the chat it would open.
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.example.newmidou.R;

/**
 * Shows the chatName and chatId it was opened with; no messages are sent or shown.
 */
public class StandInChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuicore_stand_in_chat);
        String chatId = getIntent().getStringExtra("chatId");
        String chatName = getIntent().getStringExtra("chatName");
        setTitle(chatName);
        ((TextView) findViewById(R.id.tuicore_chat_name)).setText(chatName);
        ((TextView) findViewById(R.id.tuicore_chat_id)).setText(chatId);
    }
}
