package com.dorrinex.prison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.dorrinex.prison.utils.InvizButon;
import com.dorrinex.prison.utils.invent.Invent;
import com.dorrinex.prison.utils.invent.SlotActor;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/**
 * Test helper: runs the real game on libGDX's headless backend (GL mocked, 854x480 screen, the
 * stage kept as input processor) and lets a test tap, drag and wait on the libGDX thread.
 */
public abstract class GameHarness {
    protected EscapeFromPrison game;
    protected HeadlessApplication app;
    protected Net net;
    protected final List<String> events = new ArrayList<>();
    protected final List<String> ads = new ArrayList<>();
    private final AtomicReference<Throwable> crash = new AtomicReference<>();
    /**
     * When set, render() no longer calls the game, so the game is quiet while stopGame exits the
     * application.
     */
    private volatile boolean frozen;
    private File prefsDir;
    private volatile Thread loop;

    /** ActionResolver that records what the game asks of the platform. */
    protected final ActionResolver resolver = new ActionResolver() {
        public void showOrLoadInterstital() { ads.add("interstitial"); }
        public void yandexEvent(String eventName, String eventParameters) { events.add(eventName + " " + eventParameters); }
        public void buyItem(int choise) { }
        public void restorePurchase() { }
    };

    @Before
    public void startGame() throws Exception {
        prefsDir = Files.createTempDirectory("prefs").toFile();
        // Keeps only the first uncaught exception from any thread, including the libGDX loop.
        // Every helper rethrows it through checkCrash.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash.compareAndSet(null, e));
        // The GL mock must be in place before the application starts, because create() builds
        // shaders.
        Gdx.gl = Gdx.gl20 = mockGl();
        game = new EscapeFromPrison(resolver);
        CountDownLatch created = new CountDownLatch(1);
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = 60;
        app = new HeadlessApplication(new ApplicationAdapter() {
            MockGraphics headless;

            @Override
            public void create() {
                // Kept so that stopGame can join the loop thread.
                loop = Thread.currentThread();
                headless = (MockGraphics) Gdx.graphics;
                // A fixed 854x480 screen makes stage-to-screen mapping the same on every machine.
                // Delta time still comes from the headless loop.
                Gdx.graphics = new MockGraphics() {
                    public int getWidth() { return 854; }
                    public int getHeight() { return 480; }
                    public int getBackBufferWidth() { return 854; }
                    public int getBackBufferHeight() { return 480; }
                    public float getDeltaTime() { return headless.getDeltaTime(); }
                };
                // Keeps the processor the game sets, so taps and keys can be sent to it.
                Gdx.input = new MockInput() {
                    InputProcessor processor;
                    public void setInputProcessor(InputProcessor p) { processor = p; }
                    public InputProcessor getInputProcessor() { return processor; }
                };
                net = mock(Net.class);
                Gdx.net = net;
                // Each test gets a new temporary settings file, set before create() reads it.
                game.preferences = new HeadlessPreferences(Gdx.files.absolute(new File(prefsDir, "GAME_SETTINGS").getPath()));
                try {
                    game.create();
                } finally {
                    // Counts down even if create() throws, so the test fails at once through
                    // checkCrash instead of waiting 60 seconds.
                    created.countDown();
                }
            }

            @Override
            public void render() {
                if (!frozen) game.render();
            }
        }, config);
        if (!created.await(60, TimeUnit.SECONDS)) fail("create() did not finish");
        checkCrash();
    }

    @After
    public void stopGame() throws Exception {
        // It is skipped after a crash, because onGdx would throw on the recorded crash.
        if (crash.get() == null) onGdx(() -> { frozen = true; return null; });
        // Leftover Timer tasks would otherwise fire into the next test.
        Timer.instance().clear();
        app.exit();
        loop.join(10000);
        // Assets.manager is static and outlives the game, so it is cleared for the next test.
        Assets.manager.clear();
    }

    static GL20 mockGl() {
        GL20 gl = mock(GL20.class);
        // Handles must be nonzero and only the compile and link status queries report 1. That way
        // shaders compile and link; every other query reads 0.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        when(gl.glGetShaderInfoLog(anyInt())).thenReturn("");
        when(gl.glGetProgramInfoLog(anyInt())).thenReturn("");
        doAnswer(i -> { ((IntBuffer) i.getArgument(2)).put(0, i.<Integer>getArgument(1) == GL20.GL_COMPILE_STATUS ? 1 : 0); return null; })
                .when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(i -> { ((IntBuffer) i.getArgument(2)).put(0, i.<Integer>getArgument(1) == GL20.GL_LINK_STATUS ? 1 : 0); return null; })
                .when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
        return gl;
    }

    private void checkCrash() {
        Throwable t = crash.get();
        if (t != null) throw new AssertionError("the game crashed", t);
    }

    /** Runs the call on the libGDX thread, between frames, and returns its result. */
    protected <T> T onGdx(Callable<T> call) {
        checkCrash();
        AtomicReference<Object> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // The call's exception is carried back as the result and rethrown on the test thread.
        app.postRunnable(() -> {
            try {
                result.set(call.call());
            } catch (Throwable e) {
                result.set(e);
            } finally {
                done.countDown();
            }
        });
        try {
            while (!done.await(100, TimeUnit.MILLISECONDS)) checkCrash();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T t = (T) result.get();
        return t;
    }

    protected Screen screen() {
        return onGdx(() -> game.getScreen());
    }

    /** Lets the game run for the given seconds (frames, actions and Timer tasks go on). */
    protected void run(double seconds) {
        // This is wall-clock time: the loop thread keeps rendering at about 60 frames a second
        // meanwhile.
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (System.nanoTime() < end) {
            checkCrash();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        checkCrash();
    }

    protected void waitUntil(String what, double seconds, BooleanSupplier condition) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        // The condition runs on the libGDX thread, so it sees the state between frames.
        while (!onGdx(condition::getAsBoolean)) {
            if (System.nanoTime() > end) fail("timed out waiting for " + what + " (screen " + screen().getClass().getSimpleName() + ")");
            run(0.05);
        }
    }

    protected <T extends Screen> T waitScreen(Class<T> type) {
        return waitScreen(type, 20);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Screen> T waitScreen(Class<T> type, double seconds) {
        waitUntil(type.getSimpleName(), seconds, () -> type.isInstance(game.getScreen()));
        return (T) screen();
    }

    /** A field of the current screen found by its type (the rooms name their actors differently). */
    protected <T> T byType(Class<T> type) {
        return onGdx(() -> ofType(game.getScreen(), type));
    }

    private static <T> T ofType(Object owner, Class<T> type) {
        for (Field f : owner.getClass().getDeclaredFields()) {
            // Matches the exact field type only, among the fields declared by the screen's own
            // class. Gives null if none matches.
            if (f.getType() == type) return field(owner, f.getName());
        }
        return null;
    }

    /** Taps the full-screen dialog button (the screen's InvizButon) while a dialog holds it over the screen. */
    protected void closeDialogs() {
        for (int i = 0; i < 30; i++) {
            InvizButon b = byType(InvizButon.class);
            // Stops once the button is gone, moved off x 0, or off the stage, and after 30 taps at
            // most.
            if (b == null || onGdx(() -> b.getX() != 0 || b.getStage() == null)) return;
            tap(b);
            run(0.3);
        }
    }

    /** Waits for a dialog to open (the InvizButon over the screen) and taps it away. */
    protected void answer() {
        // A screen with no InvizButon makes the condition throw, which onGdx turns into a failure.
        waitUntil("a dialog", 5, () -> ofType(game.getScreen(), InvizButon.class).getX() == 0);
        closeDialogs();
    }

    /** Taps a lock's pick buttons (U the upper hand, D the lower), waiting for the pick to come back between moves. */
    protected void pick(String moves) {
        for (char m : moves.toCharArray()) {
            Screen lock = screen();
            tap(m == 'U' ? "verh" : "niz");
            // Also ends when the move changed the screen, since stBut is read from the old lock.
            waitUntil("the pick", 3, () -> game.getScreen() != lock || (Boolean) field(lock, "stBut"));
        }
    }

    /** Taps a terminal's text field and types into it. */
    protected void type(String field, String text) {
        tap(field);
        for (char c : text.toCharArray()) onGdx(() -> Gdx.input.getInputProcessor().keyTyped(c));
    }

    /** Drags the item of inventory slot i so that the slot lands at (x, y) of the inventory row, where SlotActor checks its zones. */
    protected void useSlot(int i, float x, float y) {
        // Slot i sits at stage x = 50 + 90 * i, y = 427. For example, useSlot(1, 100, -200) drags
        // from (140, 427) to (150, 227).
        drag(field("stage"), 50 + 90 * i, 427, 50 + x, 427 + y);
    }

    /** The same for the slot that holds the item. */
    protected void use(int item, float x, float y) {
        Invent invent = byType(Invent.class);
        int slot = onGdx(() -> {
            // The fields are slot1..slot5. The result is the 0-based slot index, or -1 if no slot
            // holds the item.
            for (int i = 1; i <= 5; i++) if (((SlotActor) field(invent, "slot" + i)).getSlotItem() == item) return i - 1;
            return -1;
        });
        assertNotEquals("item " + item + " is not in the inventory", -1, slot);
        useSlot(slot, x, y);
        run(0.2);
    }

    /** From the language screen through the menu to chapter n, with chapters 1..n open. */
    protected void openChapter(int n) {
        waitScreen(LangScreen.class);
        onGdx(() -> { game.hud.setLvl(n); return null; });
        tap("ru");
        waitScreen(LevelSelect.class);
        tap("play");
        run(0.3);
        tap(((Actor[]) field("lvl"))[n - 1]);
    }

    /** A private field of an object (screens keep their actors in private fields). */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            // Searches superclasses too; the most derived class's field of that name wins.
            for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getName().equals(name)) {
                        f.setAccessible(true);
                        return (T) f.get(owner);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no field " + name + " in " + owner.getClass().getSimpleName());
    }

    protected <T> T field(String name) {
        return field(screen(), name);
    }

    private Vector2 toScreen(Stage stage, float x, float y) {
        return stage.stageToScreenCoordinates(new Vector2(x, y));
    }

    /** Taps the middle of the actor through the input processor the screen has set. */
    protected void tap(Actor actor) {
        onGdx(() -> {
            Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            // Stage coordinates are y-up while input coordinates are y-down, hence the conversion.
            Vector2 s = toScreen(actor.getStage(), p.x, p.y);
            InputProcessor input = Gdx.input.getInputProcessor();
            if (input == null) return null;     // the backends drop a touch while no processor is set
            input.touchDown((int) s.x, (int) s.y, 0, 0);
            input.touchUp((int) s.x, (int) s.y, 0, 0);
            return null;
        });
        // Gives the loop a few frames to act on the tap.
        run(0.05);
    }

    protected void tap(String fieldName) {
        tap((Actor) field(fieldName));
    }

    /** Presses at a point of the stage (854x480, y up), drags in steps to another and lets go. */
    protected void drag(Stage stage, float fromX, float fromY, float toX, float toY) {
        // Coordinates are converted on the libGDX thread, where the stage's viewport is used.
        Vector2 a = onGdx(() -> toScreen(stage, fromX, fromY));
        Vector2 b = onGdx(() -> toScreen(stage, toX, toY));
        onGdx(() -> Gdx.input.getInputProcessor().touchDown((int) a.x, (int) a.y, 0, 0));
        // Ten steps, k = 0.1 to 1.0, each 20 ms apart, so drag listeners see the motion over
        // several frames.
        for (int i = 1; i <= 10; i++) {
            final float k = i / 10f;
            onGdx(() -> Gdx.input.getInputProcessor().touchDragged((int) (a.x + (b.x - a.x) * k), (int) (a.y + (b.y - a.y) * k), 0));
            run(0.02);
        }
        onGdx(() -> Gdx.input.getInputProcessor().touchUp((int) b.x, (int) b.y, 0, 0));
        run(0.05);
    }

    protected void assertScreen(Class<? extends Screen> type) {
        // This requires the exact class, while waitScreen also accepts subclasses.
        assertEquals(type, screen().getClass());
    }
}
