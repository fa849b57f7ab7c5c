/*
 * Drives the wallpaper service and its engine under Robolectric. A manifest lookup and a service
 * setup check what the host sees. Engines built with scripted random picks are then drawn after
 * fixed clock advances and judged by the one pixel at the screen centre. ShadowSystemClock moves
 * time, so frame changes fall on exact millisecond boundaries. The last test counts canvases
 * locked through a proxy surface to show when the engine draws across visibility, offset and
 * surface events.
 */
package com.prinodor.wallpaper.sweety;

import static org.junit.Assert.*;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
// The legacy canvas copies a bitmap's transparent pixels over what lies beneath; native blends.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

    /**
     * Shared target for drawAfter; it is never cleared, so each draw paints over the one before.
     */
    private final Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);

    /** An engine as the host makes it, on a 480x800 surface, whose random choices are picks. */
    private static Wallpaper.WallpaperEngine engine(int... picks) {
        Wallpaper.WallpaperEngine engine =
                (Wallpaper.WallpaperEngine) Robolectric.setupService(Wallpaper.class).onCreateEngine();
        engine.r = new Random() {
            int next;

            @Override
            public int nextInt(int bound) {
                // Hands out picks in order and repeats the last once they run out: for picks (1,
                // 2, 6) the calls return 1, 2, 6, 6, and so on.
                return picks[Math.min(next++, picks.length - 1)];
            }
        };
        // Matches the surface to screen's 480x800, which the centre-pixel comparisons rely on.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGB_565, 480, 800);
        return engine;
    }

    /** Lets ms pass, draws, and gives the colour at the centre of the screen. */
    private int drawAfter(Wallpaper.WallpaperEngine engine, long ms) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
        engine.drawBackground(new Canvas(screen));
        return screen.getPixel(240, 400);
    }

    /**
     * Reads a drawable at the same point drawAfter samples, so a frame can be recognised by a
     * single colour.
     */
    private static int colour(int drawable) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable)
                .getPixel(240, 400);
    }

    @Test
    public void hostFindsTheWallpaperAndItsEngineStarts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Builds WallpaperInfo from the manifest's wallpaper-service entry, the way the host finds
        // it; get(0) expects the app to declare such a service.
        WallpaperInfo info = new WallpaperInfo(context, context.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0));
        assertEquals(WallpaperSettings.class.getName(), info.getSettingsActivity());

        Wallpaper service = Robolectric.setupService(Wallpaper.class);
        assertNotNull(service.display);
        Wallpaper.WallpaperEngine engine = (Wallpaper.WallpaperEngine) service.onCreateEngine();
        assertEquals(Bitmap.Config.RGB_565, engine.background.getConfig());
        assertEquals(480, engine.background.getWidth());
        assertEquals(800, engine.background.getHeight());
        assertNotNull(engine.typeFace);
        assertSame(context.getSharedPreferences("wallpapersettings", Context.MODE_PRIVATE), engine.preferences);
        assertTrue(engine.draw.isAlive());
    }

    @Test
    public void drawsTheFrameCentredOverTheBackground() {
        Wallpaper.WallpaperEngine engine = engine(2);
        engine.drawFrame();
        assertEquals(0, engine.last);

        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGB_565, 600, 1000);
        Bitmap big = Bitmap.createBitmap(600, 1000, Bitmap.Config.ARGB_8888);
        engine.drawBackground(new Canvas(big));
        // At 600x1000 the 480x800 background is offset by (600-480)/2 = 60 and (1000-800)/2 = 100,
        // so (59, 99) stays untouched and (60, 100) is the background's corner.
        assertEquals(0, big.getPixel(59, 99));
        assertEquals(engine.background.getPixel(0, 0), big.getPixel(60, 100));
        // With pick 2 the centre shows the sleep frame.
        assertEquals(colour(R.drawable.sleep), big.getPixel(300, 500));
    }

    @Test
    public void framesAdvanceAfterTheirTimeAndLoop() {
        Wallpaper.WallpaperEngine engine = engine(3);
        int first = colour(R.drawable.ninja11), second = colour(R.drawable.ninja12);
        // ninja12 holds through 99 ms and gives way to ninja13 on the 100th; 100 ms later the loop
        // is back at ninja11.
        assertEquals(second, drawAfter(engine, 1000));
        assertEquals(second, drawAfter(engine, 99));
        assertEquals(colour(R.drawable.ninja13), drawAfter(engine, 1));
        assertEquals(first, drawAfter(engine, 100));
        // ninja11 lasts longer: it still shows 2999 ms on and is gone 4000 ms after that.
        assertEquals(first, drawAfter(engine, 2999));
        assertEquals(second, drawAfter(engine, 4000));
    }

    @Test
    public void finishedAndStillAnimationsAreReplaced() {
        Wallpaper.WallpaperEngine engine = engine(1, 2, 6);
        drawAfter(engine, 1000);
        drawAfter(engine, 100);
        // The first pick's animation shows feathers4 after 1200 ms in all; 200 ms later the second
        // pick, sleep, has replaced it.
        assertEquals(colour(R.drawable.feathers4), drawAfter(engine, 100));
        drawAfter(engine, 100);
        int sleep = colour(R.drawable.sleep);
        assertEquals(sleep, drawAfter(engine, 100));
        // sleep stays through 300 + 4 x 240 = 1260 ms without changing and is replaced 40 ms later
        // by the third pick's animation.
        assertEquals(sleep, drawAfter(engine, 300));
        for (int i = 0; i < 4; i++) assertEquals(sleep, drawAfter(engine, 240));
        assertEquals(colour(R.drawable.ninja4), drawAfter(engine, 40));
    }

    @Test
    public void showerHandsOverToItsFollowUpForFiveSeconds() {
        Wallpaper.WallpaperEngine engine = engine(8, 2);
        // Pick 8 shows shower2, still up 100 ms later.
        assertEquals(colour(R.drawable.shower2), drawAfter(engine, 1000));
        assertEquals(colour(R.drawable.shower2), drawAfter(engine, 100));
        List<Integer> followUp = Arrays.asList(colour(R.drawable.shower3), colour(R.drawable.shower4),
                colour(R.drawable.shower5));
        // For 24 x 200 = 4800 ms only follow-up frames show, in an order the test leaves open; at
        // 5000 ms the next pick, sleep, takes over.
        for (int i = 0; i < 24; i++) assertTrue(followUp.contains(drawAfter(engine, 200)));
        assertEquals(colour(R.drawable.sleep), drawAfter(engine, 200));
    }

    @Test
    public void visibilityOffsetsAndSurfaceChangesDriveDrawing() throws Exception {
        AtomicInteger frames = new AtomicInteger();
        // A surface whose every lockCanvas gives a canvas of its own, as the Draw thread and the
        // test's thread both draw.
        SurfaceHolder surface = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("lockCanvas")) return null;
                    frames.incrementAndGet();
                    return new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
                });
        // An anonymous subclass, so that the engine draws on the counting proxy instead of the
        // host's surface.
        Wallpaper.WallpaperEngine engine = Robolectric.setupService(Wallpaper.class).new WallpaperEngine() {
            @Override
            public SurfaceHolder getSurfaceHolder() {
                return surface;
            }
        };
        engine.onSurfaceChanged(surface, PixelFormat.RGB_565, 800, 480);
        // 800x480 counts as landscape, and the width is kept as given.
        assertTrue(engine.isLandscape);
        assertEquals(800, engine.screen_width);
        Object animations = engine.aniManager;
        engine.onSurfaceChanged(surface, PixelFormat.RGB_565, 480, 800);
        assertFalse(engine.isLandscape);
        assertEquals(800, engine.screen_height);
        // Turning back to portrait swaps in a new aniManager rather than reusing the old one.
        assertNotSame(animations, engine.aniManager);

        frames.set(0);
        engine.onVisibilityChanged(true);
        // Becoming visible draws at once, and over 300 ms the Draw thread adds more frames.
        assertTrue(frames.get() > 0);
        Thread.sleep(300);
        assertTrue(frames.get() > 2);
        engine.onVisibilityChanged(false);
        assertStopped(frames);
        int drawn = frames.get();
        engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, -240, 0);
        // While hidden, an offset change still draws exactly one frame.
        assertEquals(drawn + 1, frames.get());

        engine.onVisibilityChanged(true);
        // Destroying the surface stops drawing even while the engine is visible.
        engine.onSurfaceDestroyed(surface);
        assertStopped(frames);
        engine.onDestroy();
        // onDestroy ends the Draw thread; join waits up to a second for it.
        engine.draw.join(1000);
        assertFalse(engine.draw.isAlive());
    }

    /**
     * Waits 100 ms so a frame already in progress can finish, then requires that no canvas is
     * locked over the next 200 ms.
     */
    private static void assertStopped(AtomicInteger frames) throws InterruptedException {
        Thread.sleep(100);
        int drawn = frames.get();
        Thread.sleep(200);
        assertEquals(drawn, frames.get());
    }
}
