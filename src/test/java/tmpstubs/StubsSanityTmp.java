package tmpstubs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.devs.vectorchildfinder.VectorChildFinder;
import com.ixdelio.water.reminder.ui.MainActivity;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StubsSanityTmp {
    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void all() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        PremiumHelper ph = PremiumHelper.getInstance();
        assertFalse(ph.hasActivePurchase());
        ph.getPreferences().put("intro_complete", true);
        PHSplashActivity splash = Robolectric.buildActivity(PHSplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ph.showPremiumOffering(main, "src_x", -1);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("PAYWALL: " + shadowOf(d).getMessage());
        d.dismiss();
        ph.showPrivacyPolicy(main);
        System.out.println("PRIVACY: " + shadowOf(main).getNextStartedActivity());
        ph.shareMyApp(main);
        System.out.println("SHARE: " + shadowOf(main).getNextStartedActivity());
        ph.onHappyMoment(main, 500);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("RATE: " + rate.isShowing() + " " + shadowOf(rate).getTitle());
        rate.dismiss();

        int res = context.getResources().getIdentifier("bottle_size_1", "drawable", context.getPackageName());
        ImageView iv = new ImageView(main);
        VectorChildFinder f = new VectorChildFinder(main, res, iv);
        f.findPathByName("centerPath").setFillColor(Color.RED);
        Bitmap b = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        iv.getDrawable().setBounds(0, 0, 48, 48);
        iv.getDrawable().draw(new Canvas(b));
        int red = 0;
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) if (b.getPixel(x, y) == Color.RED) red++;
        System.out.println("VECTOR: intrinsic " + iv.getDrawable().getIntrinsicWidth() + " red px " + red);
        assertTrue(red > 0);
    }
}
