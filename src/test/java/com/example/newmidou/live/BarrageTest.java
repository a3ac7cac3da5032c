/*
 * Checks barrage between an anchor and viewers who share one process. live() signs the anchor in,
 * certifies them and opens the anchor screen. Each viewer is then signed in and opens their own
 * watch screen before the test switches to a sender. The shows() helper looks for a text sent by
 * anyone among the rows a screen lists. The tests cover delivery to every screen, refusal of a
 * blank message, a muted viewer being told and not delivered, and the entry notice being kept out
 * of the anchor's barrage.
 */
package com.example.newmidou.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.newmidou.ui.live.activity.ShowLiveAnchorActivity;
import com.example.newmidou.ui.live.activity.VisitLiveAnchorActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import backend.Room;
import backend.Store;

/**
 * Barrage through the IM stand-in's group custom messages. One process plays every phone: each screen's
 * listener belongs to the user signed in when it opened, and a message goes out as the user signed in now.
 */
public class BarrageTest extends LiveTest {

    private Store.User anchor;
    private ShowLiveAnchorActivity anchorScreen;

    /**
     * Each test calls this first, and the anchor it signs in stays the user that anchorScreen's
     * listener belongs to.
     */
    private Room live() {
        anchor = signIn("13600000001", "pw123456", "主播甲");
        certify(anchor);
        anchorScreen = goLive("聊天室");
        return room();
    }

    /**
     * A row counts as showing the text when it ends with a full-width colon followed by that text,
     * whoever the sender is.
     */
    private static boolean shows(List<String> rows, String text) {
        for (String row : rows) {
            if (row.endsWith("：" + text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void viewersAndAnchorSeeEachOthersBarrage() {
        Room room = live();
        Store.User first = user("13600000002", "观众乙");
        Store.User second = user("13600000003", "观众丙");
        switchTo(first);
        VisitLiveAnchorActivity firstScreen = watch(room);
        switchTo(second);
        VisitLiveAnchorActivity secondScreen = watch(room);

        switchTo(first);
        // Three spaces count as empty, and the blank-content toast appears.
        send(firstScreen, "   ");
        assertEquals("输入的内容不能为空", shownToast());
        // Sent as first, the message should reach first's own screen, the anchor's screen and
        // second's screen.
        send(firstScreen, "主播好");
        assertTrue(shows(barrage(firstScreen), "主播好"));
        assertTrue(shows(barrage(anchorScreen), "主播好"));
        assertTrue(shows(barrage(secondScreen), "主播好"));

        switchTo(anchor);
        // The anchor's message is checked the same way on all three screens.
        send(anchorScreen, "欢迎欢迎");
        assertTrue(shows(barrage(anchorScreen), "欢迎欢迎"));
        assertTrue(shows(barrage(firstScreen), "欢迎欢迎"));
        assertTrue(shows(barrage(secondScreen), "欢迎欢迎"));
    }

    @Test
    public void aMutedViewerIsToldAndNotDelivered() {
        Room room = live();
        Store.User viewer = user("13600000004", "观众丁");
        switchTo(viewer);
        VisitLiveAnchorActivity screen = watch(room);
        // The viewer is muted straight in the store under its lock, and five seconds then pass
        // before sending.
        synchronized (server.store) {
            room.muted.add(viewer.id);
        }
        wait(Duration.ofSeconds(5));
        send(screen, "我还能说话吗");
        // The viewer gets the muted toast, and the anchor's screen never shows the message.
        assertEquals("您已被主播禁言", shownToast());
        assertFalse(shows(barrage(anchorScreen), "我还能说话吗"));
    }

    @Test
    public void theViewersEntryNoticeIsNotShownAsBarrage() {
        Room room = live();
        Store.User viewer = user("13600000005", "观众戊");
        switchTo(viewer);
        // Still in the room's group from an earlier visit, so the entry notice goes out.
        V2TIMManager.getInstance().joinGroup(room.groupId, "", NO_CALLBACK);
        VisitLiveAnchorActivity screen = watch(room);
        // The viewer's first row is the official notice about civil chat, and the assertion
        // message prints every row if it fails.
        assertTrue(barrage(screen).toString(), barrage(screen).get(0).contains("官方倡导绿色聊天"));
        // The anchor's barrage stays empty even though the entry notice went out to the group.
        assertEquals(0, barrage(anchorScreen).size());
    }
}
