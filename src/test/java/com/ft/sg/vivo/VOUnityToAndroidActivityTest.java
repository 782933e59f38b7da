/*
 * Robolectric launches a fresh activity for each test and drains the main looper. Each test then
 * calls the SDKManage methods as Unity would and drains the looper again so the SDKs' posted
 * answers arrive. Both listeners append their callback names to one list, so assertions check
 * which callbacks came and in what order. Dialog buttons stand for the user's answers, and the
 * vivo.ad.fill property, cleared after every test, switches ads to no fill.
 */
package com.ft.sg.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.survivalguide.core.AdListener;
import com.survivalguide.core.LoginListener;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each job of the plug-in, driven as Unity drives the launched activity. */
@RunWith(RobolectricTestRunner.class)
public class VOUnityToAndroidActivityTest {
    private final List<String> calls = new ArrayList<>();
    private final AdListener adListener = new AdListener() {
        @Override
        public void onLoadSuc() {
            calls.add("onLoadSuc");
        }

        @Override
        public void onShowReward() {
            calls.add("onShowReward");
        }
    };
    private final LoginListener loginListener = new LoginListener() {
        @Override
        public void Suc() {
            calls.add("Suc");
        }

        @Override
        public void Fail() {
            calls.add("Fail");
        }
    };
    private VOUnityToAndroidActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(VOUnityToAndroidActivity.class).setup().get();
        // Setup runs onCreate and so initSdk; idling lets the posted init answer run, which the
        // start test then looks for in the log.
        idle();
    }

    @After
    public void fillAgain() {
        // Several tests switch to no fill partway through; clearing the property keeps that from
        // reaching the next test.
        System.clearProperty("vivo.ad.fill");
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void init() {
        // Every ad and login test starts here, since OnInit hands in the listeners that the
        // results are reported to.
        activity.OnInit(adListener, loginListener, 0.5f, 0.25f);
        idle();
    }

    private Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Assumes a showing AlertDialog; with none open, openDialog gives null and the click throws
     * NullPointerException. Idling afterwards lets answers posted by the button run.
     */
    private void press(int button) {
        ((AlertDialog) openDialog()).getButton(button).performClick();
        idle();
    }

    private FrameLayout container(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void startShowsUnityViewAndStartsSdks() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // UMConfigure's static state records the init, and the channel is the same text as
        // ChannelEnum.VIVO's description.
        assertTrue(UMConfigure.getInitStatus());
        assertEquals("vivo", UMConfigure.sChannel);
        // Matched exactly, spelling included, against the SDKInit log message.
        assertTrue(ShadowLog.getLogsForTag("SDKInit").stream().anyMatch(l -> l.msg.equals("suceess")));
    }

    @Test
    public void onInitPutsBannerAndFeedIntoUnityView() {
        init();
        FrameLayout feed = container(com.unity3d.player.R.id.fl_content_feed);
        // Two parents up means each container sits in a view that is itself a direct child of the
        // UnityPlayer.
        assertTrue(feed.getParent().getParent() instanceof UnityPlayer);
        assertTrue(container(com.unity3d.player.R.id.banner_container).getParent().getParent() instanceof UnityPlayer);
        assertEquals(242, feed.getLayoutParams().width);
        assertEquals(485, feed.getLayoutParams().height);
    }

    @Test
    public void loginReportsSucAndCancelReportsFail() {
        init();
        activity.OnLogin();
        idle();
        // The positive button logs in and must report Suc, Cancel must report Fail, and comparing
        // the whole list proves the order.
        press(AlertDialog.BUTTON_POSITIVE);
        activity.OnLogin();
        idle();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("Suc", "Fail"), calls);
    }

    @Test
    public void exitConfirmEndsProcessAndCancelDoesNot() {
        activity.OnExit();
        idle();
        // Cancel must leave the process running and close the dialog, so the second OnExit opens a
        // new one.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(openDialog());
        activity.OnExit();
        idle();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * Shared by both full-screen kinds. With an ad, onLoadSuc comes when the load answers and
     * onShowReward only after Close is pressed; with no fill, both come without any dialog ever
     * opening.
     */
    private void assertRewardsOnCloseOrWithoutAd(Runnable show) {
        show.run();
        idle();
        assertEquals(Arrays.asList("onLoadSuc"), calls);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("onLoadSuc", "onShowReward"), calls);
        assertNull(openDialog());

        calls.clear();
        // The ad load reads the property when it starts, so setting it here affects only loads
        // begun after this line.
        System.setProperty("vivo.ad.fill", "false");
        show.run();
        idle();
        assertEquals(Arrays.asList("onLoadSuc", "onShowReward"), calls);
        assertNull(openDialog());
    }

    @Test
    public void rewardAdShowsOnceAndRewardsOnCloseOrWithoutAd() {
        init();
        assertRewardsOnCloseOrWithoutAd(activity::ShowRewardAd);
    }

    @Test
    public void fullScreenAdRewardsOnCloseOrWithoutAd() {
        init();
        assertRewardsOnCloseOrWithoutAd(activity::ShowFullScreen);
    }

    @Test
    public void bannerMovesLoadsOnceAndCloses() {
        init();
        FrameLayout banner = container(com.unity3d.player.R.id.banner_container);
        // Two calls before the looper runs: the container must end at the second position, and
        // only one ready ad may be logged and one view added.
        activity.LoadAndShowBanner(10, 20);
        activity.LoadAndShowBanner(30, 40);
        idle();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(30, params.leftMargin);
        assertEquals(40, params.topMargin);
        assertEquals(1, ShadowLog.getLogsForTag("banner").stream().filter(l -> l.msg.equals("onAdReady")).count());
        assertEquals(1, banner.getChildCount());
        // With no fill the banner must still move; getLeft reads the laid-out position, so 50
        // shows the move took effect after layout.
        System.setProperty("vivo.ad.fill", "false");
        activity.LoadAndShowBanner(50, 60);
        idle();
        assertEquals(50, banner.getLeft());

        activity.CloseBanner();
        idle();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void bannerArrivingAfterCloseIsDropped() {
        init();
        activity.LoadAndShowBanner(10, 20);
        // Close comes before the posted ready answer runs, and that late answer must leave the
        // container empty.
        activity.CloseBanner();
        idle();
        assertEquals(0, container(com.unity3d.player.R.id.banner_container).getChildCount());
    }

    @Test
    public void nativeExpressShowsAndEmptiesOnPlayerCloseOrCloseCall() {
        init();
        FrameLayout feed = container(com.unity3d.player.R.id.fl_content_feed);
        activity.LoadAndShowNativeExpress(50, 60);
        idle();
        assertEquals(50, ((FrameLayout.LayoutParams) feed.getLayoutParams()).leftMargin);
        assertEquals(1, feed.getChildCount());
        // The ad's first child is the ad view's Close button; clicking it reports onAdClose, which
        // must empty the feed.
        View ad = feed.getChildAt(0);
        ((ViewGroup) ad).getChildAt(0).performClick();
        idle();
        assertEquals(0, feed.getChildCount());

        activity.LoadAndShowNativeExpress(50, 60);
        idle();
        assertEquals(1, feed.getChildCount());
        // The first ad's own children are gone as well, not just its place in the feed, while the
        // new ad takes the slot.
        assertEquals(0, ((ViewGroup) ad).getChildCount());
        System.setProperty("vivo.ad.fill", "false");
        activity.LoadAndShowNativeExpress(70, 80);
        idle();
        // As with the banner, no fill must still move the feed, here to 70.
        assertEquals(70, feed.getLeft());
        activity.CloseNativeExpress();
        idle();
        assertEquals(0, feed.getChildCount());
    }
}
