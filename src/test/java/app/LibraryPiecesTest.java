/*
 * Runs under Robolectric and checks library pieces against their public behaviour. It covers
 * coroutine contexts that keep one element per key with the interceptor last, a natural-order
 * comparator and its reverse, and a thread factory that numbers names from a counter. It also
 * covers MediaCallback, which in kind 4 copies selected media into the copy directory and in kind
 * 3 prints rom info. Two small helpers write and read UTF-8 files for the copy test.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import app.comparator.NaturalComparator;
import app.coroutine.AbstractCoroutineElement;
import app.coroutine.Continuation;
import app.coroutine.ContinuationInterceptor;
import app.coroutine.ContinuationInterceptorKey;
import app.coroutine.CoroutineContext;
import app.coroutine.EmptyContext;
import app.coroutine.Key;
import app.task.MediaCallback;
import app.task.NamedThreadFactory;

import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.Observable;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stark.common.basic.utils.WorkPathUtil;

/** The library pieces do what their public calls promise. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /**
     * A context element that reports only its name, so a context's toString lists its elements as
     * plain names in order.
     */
    private static class Named extends AbstractCoroutineElement {
        private final String name;

        Named(Key key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Registered under ContinuationInterceptorKey with the name I. Its methods pass the
     * continuation through or do nothing, since the test only checks where it sits in the context.
     */
    private static class Interceptor extends Named implements ContinuationInterceptor {
        Interceptor() {
            super(ContinuationInterceptorKey.INSTANCE, "I");
        }

        @Override
        public Continuation interceptContinuation(Continuation continuation) {
            return continuation;
        }

        @Override
        public void releaseInterceptedContinuation(Continuation continuation) {
        }
    }

    @Test
    public void contextsHoldEachKeyOnceWithInterceptorOutermost() {
        Key keyA = new Key() {};
        Key keyB = new Key() {};
        Named a2 = new Named(keyA, "A2");
        // Built as A1, I, B, then A2. A2 shares keyA with A1, so it replaces A1 instead of adding
        // a fourth element.
        CoroutineContext context = new Named(keyA, "A1").plus(new Interceptor()).plus(new Named(keyB, "B")).plus(a2);

        assertEquals("[B, A2, I]", context.toString());
        assertSame(a2, context.get(keyA));
        // Adding the empty context returns the same instance, not a new one.
        assertSame(context, context.plus(EmptyContext.INSTANCE));
        assertEquals("[A2, I]", context.minusKey(keyB).toString());
        // Removing all three keys leaves no element for keyA, so get returns null.
        assertNull(context.minusKey(keyA).minusKey(keyB).minusKey(ContinuationInterceptorKey.INSTANCE).get(keyA));
        Function2<Object, Object, Object> count = (acc, element) -> (Integer) acc + 1;
        // fold visits each of the three elements once, adding 1 each time to the start value 0.
        assertEquals(3, context.fold(0, count));
    }

    @Test
    public void comparatorOrdersAndReversesAndFactoryNumbersThreads() {
        List<Integer> list = new ArrayList<>(Arrays.asList(3, 1, 2));
        Collections.sort(list, NaturalComparator.NATURAL);
        assertEquals(Arrays.asList(1, 2, 3), list);
        Collections.sort(list, NaturalComparator.NATURAL.reversed());
        assertEquals(Arrays.asList(3, 2, 1), list);

        NamedThreadFactory factory = new NamedThreadFactory();
        // Setting the counter to 1 first makes names start at #1 and rise by one per thread. The f
        // prefix comes from the factory itself.
        factory.base = new AtomicInteger(1);
        assertEquals("f Thread #1", factory.newThread(() -> { }).getName());
        assertEquals("f Thread #2", factory.newThread(() -> { }).getName());
    }

    @Test
    public void copySubscribeReusesOrCopiesAndRomInfoPrints() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // The sources are 5 and 6 bytes long, matching the sizes given to the entities below.
        File sameSize = write(new File(dir, "a.txt"), "hello");
        File otherSize = write(new File(dir, "b.txt"), "world!");
        // Existing copies: one of the right size (kept), one of a wrong size (copied again).
        File keptCopy = write(new File(WorkPathUtil.generateFilePathByNameInCopyDir("a.txt", false)), "HELLO");
        // x is 1 byte against the 6-byte source, so this copy counts as stale and must be
        // rewritten with world!.
        File staleCopy = write(new File(WorkPathUtil.generateFilePathByNameInCopyDir("b.txt", false)), "x");
        PictureSelectActivity activity = Robolectric.buildActivity(PictureSelectActivity.class).create().get();
        List<SelectMediaEntity> media = new ArrayList<>(Arrays.asList(
                new SelectMediaEntity(Uri.fromFile(sameSize).toString(), sameSize.getPath(), "a.txt", 5),
                new SelectMediaEntity(Uri.fromFile(otherSize).toString(), otherSize.getPath(), "b.txt", 6)));

        // blockingFirst waits for the first emitted value, which is true when every entity ends up
        // in the copy directory.
        assertEquals(true, Observable.create(new MediaCallback(activity, media, 4)).blockingFirst());
        // HELLO has the same 5-byte size as hello, so the existing copy is kept rather than
        // overwritten. The unchanged content proves it.
        assertEquals("HELLO", read(keptCopy));
        assertEquals("world!", read(staleCopy));

        // A third entity whose uri points at a file that was never written, with an empty path.
        media.add(new SelectMediaEntity(Uri.fromFile(new File(dir, "missing.txt")).toString(), "", "c.txt", 1));
        // The missing source makes the whole run emit false.
        assertEquals(false, Observable.create(new MediaCallback(activity, media, 4)).blockingFirst());

        // Kind 3 takes no activity or media. Target and payload are set by hand and appear as name
        // and version in toString.
        MediaCallback romInfo = new MediaCallback(3);
        romInfo.target = "MIUI";
        romInfo.payload = "14";
        assertEquals("RomInfo{name=MIUI, version=14}", romInfo.toString());
    }

    /**
     * Writes the text as UTF-8, replacing any existing content, and returns the same file so calls
     * can be nested.
     */
    private static File write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Reads the whole file back as UTF-8 for comparison with the expected text.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
