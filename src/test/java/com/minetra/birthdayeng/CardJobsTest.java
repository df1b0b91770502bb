/*
 * Exercises a two-sided birthday card app under Robolectric: each test runs once with the men's
 * classes and data and once with the women's, taken from the parameter rows. Every scenario starts
 * the list screen through the launcher intent that the package manager resolves, taps list rows,
 * and builds the card screen from the intent the tap produced. The two screens share the list
 * class's public static int field count, which holds the tapped row and reads 0 when nothing is
 * picked. launchList resets it first, so a pick made in an earlier test does not leak into the
 * next one. Cards are compared by the colour of their top-left pixel.
 */
package com.minetra.birthdayeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/**
 * The six jobs, run once for men and once for women, each started as Android starts it: from the
 * launcher entry, through the list tap that opens the card screen.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CardJobsTest {

    /**
     * The name pattern "{0}" labels each run by its side string. Each row holds the side, the list
     * class, the card screen class, twelve category sizes, twelve first-card resources and the two
     * single cards the tests expect.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> sides() {
        // Both arrays are indexed by list row minus one, because row 0 is the header. For example,
        // men's row 8 uses sizes[7] = 58 pages, and its first card is grfather01.
        return Arrays.asList(new Object[][] {
                {"men", MenStarting.class, MenActivity.class,
                        new int[] {51, 41, 48, 41, 54, 29, 48, 58, 51, 49, 52, 59},
                        new int[] {R.mipmap.man01, R.mipmap.boyfriend01, R.mipmap.brother01,
                                R.mipmap.colleague01, R.mipmap.dad01, R.mipmap.fatherinlaw01,
                                R.mipmap.friend01, R.mipmap.grfather01, R.mipmap.nephew01,
                                R.mipmap.son01, R.mipmap.soninlaw01, R.mipmap.uncle01},
                        R.mipmap.grfather07, R.mipmap.brother02},
                {"women", WomenStarting.class, WomenActivity.class,
                        new int[] {45, 56, 41, 50, 45, 48, 46, 55, 57, 24, 40, 47},
                        new int[] {R.mipmap.women01, R.mipmap.aunt01, R.mipmap.colleague01,
                                R.mipmap.daughter01, R.mipmap.daughterinlaw01, R.mipmap.friend01,
                                R.mipmap.girlfriend01, R.mipmap.grmom01, R.mipmap.mom01,
                                R.mipmap.motherinlaw01, R.mipmap.niece01, R.mipmap.sister01},
                        R.mipmap.grmom06, R.mipmap.colleague02},
        });
    }

    /** Also the name of the list's entries field. */
    private final String side;
    /**
     * List screen class; its static count field is read and written by reflection.
     */
    private final Class<? extends ListActivity> starting;
    private final Class<? extends AppCompatActivity> cards;
    /**
     * sizes[k - 1] is the page count of the category behind list row k.
     */
    private final int[] sizes;
    private final int[] firstCards;
    /** The card on page 5 of row 8 and the one on page 1 of row 3. */
    private final int row8Page5;
    private final int row3Page1;

    public CardJobsTest(String side, Class<? extends ListActivity> starting,
            Class<? extends AppCompatActivity> cards, int[] sizes, int[] firstCards,
            int row8Page5, int row3Page1) {
        this.side = side;
        this.starting = starting;
        this.cards = cards;
        this.sizes = sizes;
        this.firstCards = firstCards;
        this.row8Page5 = row8Page5;
        this.row3Page1 = row3Page1;
    }

    /**
     * A null receiver works because count is static. The value is the row last tapped, or 0 when
     * nothing is picked.
     */
    private int count() throws Exception {
        return starting.getField("count").getInt(null);
    }

    /** Starts the list from the manifest's launcher entry, with no choice made yet. */
    private ListActivity launchList() throws Exception {
        // Clears any pick left over from an earlier test, since static state outlives the
        // activities.
        starting.getField("count").setInt(null, 0);
        // setPackage limits the query to this app's own manifest entries.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0)) {
            // Only the entry for this side's list class is used, so a match also proves the
            // manifest declares it as a launcher entry.
            if (info.activityInfo.name.equals(starting.getName())) {
                Intent launch = new Intent(main).setClassName(info.activityInfo.packageName,
                        info.activityInfo.name);
                // setup drives the activity through create, start and resume, so its list is
                // populated.
                return Robolectric.buildActivity(starting, launch).setup().get();
            }
        }
        throw new AssertionError(starting.getSimpleName() + " is no launcher entry");
    }

    /** Taps row k of the list and starts the card screen that the tap asked for. */
    private AppCompatActivity openCards(int k) throws Exception {
        ListActivity list = launchList();
        // Positions count the header as 0, so k picks the k-th entry.
        shadowOf(list.getListView()).performItemClick(k);
        // The intent is taken off the shadow's queue. The card screen is then built with exactly
        // what the tap asked for.
        Intent next = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(cards, next).setup().get();
    }

    /**
     * Decodes the resource and takes its top-left pixel. Two cards count as the same when these
     * pixels match.
     */
    private static int cardColour(int id) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id)
                .getPixel(0, 0);
    }

    /**
     * instantiateItem at the current position returns the fragment for the visible page. The pixel
     * is read from the bitmap its ImageView holds.
     */
    private static int shownColour(AppCompatActivity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        PageFragment page = (PageFragment) pager.getAdapter()
                .instantiateItem(pager, pager.getCurrentItem());
        ImageView image = page.getView().findViewById(R.id.image);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void job1and2_tappingARecipientOpensItsCards() throws Exception {
        ListActivity list = launchList();
        ListView lv = list.getListView();
        // Reads the entries from the field named after the side, such as "men".
        String[] entries = (String[]) starting.getDeclaredField(side).get(list);
        // 13 rows: the header plus twelve recipients.
        assertEquals(13, lv.getCount());
        TextView header = lv.getAdapter().getView(0, null, lv).findViewById(R.id.chText);
        assertEquals("Choose card recipient", header.getText().toString());
        for (int k = 1; k <= 12; k++) {
            // Row k shows entries[k - 1], shifted by the header.
            TextView row = (TextView) lv.getAdapter().getView(k, null, lv);
            assertEquals(entries[k - 1], row.getText().toString());
        }

        // Tapping the last row must store 12, request the card screen and finish the list.
        shadowOf(lv).performItemClick(12);

        assertEquals(12, count());
        assertEquals(cards.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void job1and2_tappingTheHeaderFirstOnlyAsksForAChoice() throws Exception {
        ListActivity list = launchList();

        // Position 0 is the header row.
        shadowOf(list.getListView()).performItemClick(0);

        assertEquals("Choose something", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        assertFalse(list.isFinishing());
        // The header tap must leave count at 0.
        assertEquals(0, count());

        // Back on a new list after a pick on an earlier visit, the header still only asks.
        shadowOf(list.getListView()).performItemClick(4);
        // Consumes the intent from the pick, which also leaves count at 4.
        assertNotNull(shadowOf(list).getNextStartedActivity());
        // This list is built without resetting count, so the header tap must still be rejected
        // while an earlier pick is stored.
        ListActivity again = Robolectric.buildActivity(starting).setup().get();
        shadowOf(again.getListView()).performItemClick(0);
        // Two toasts in total: the first header tap and this one.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertFalse(again.isFinishing());
    }

    @Test
    public void job3_browsesTheChosenCategory() throws Exception {
        // Row 8 means index 7, so 58 pages for men and 55 for women.
        AppCompatActivity activity = openCards(8);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        LinearLayout thumbnails = activity.findViewById(R.id.container);
        int last = sizes[7] - 1;
        assertEquals(sizes[7], pager.getAdapter().getCount());
        assertEquals(sizes[7], thumbnails.getChildCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(cardColour(firstCards[7]), shownColour(activity));

        // Prev on page 0 stays at 0, so paging does not wrap.
        activity.findViewById(R.id.prev).performClick();
        assertEquals(0, pager.getCurrentItem());
        activity.findViewById(R.id.next).performClick();
        assertEquals(1, pager.getCurrentItem());

        // A thumbnail tap moves the pager straight to that page.
        thumbnails.getChildAt(5).findViewById(R.id.img_thumb).performClick();
        assertEquals(5, pager.getCurrentItem());
        // Runs pending main-thread work before the shown card is read.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(cardColour(row8Page5), shownColour(activity));
        activity.findViewById(R.id.prev).performClick();
        assertEquals(4, pager.getCurrentItem());

        // After jumping to the last page, next leaves the pager there, so it does not wrap at the
        // end either.
        thumbnails.getChildAt(last).findViewById(R.id.img_thumb).performClick();
        activity.findViewById(R.id.next).performClick();
        assertEquals(last, pager.getCurrentItem());
    }

    @Test
    public void job3_eachRowPicksItsOwnCategoryAndEveryCardDecodes() throws Exception {
        // Each row goes through the full launch and tap path, so every category is checked through
        // the intent its row produces.
        for (int k = 1; k <= 12; k++) {
            AppCompatActivity activity = openCards(k);
            ViewPager pager = activity.findViewById(R.id.view_pager);
            ViewPagerAdapter adapter = (ViewPagerAdapter) pager.getAdapter();
            assertEquals("row " + k, sizes[k - 1], adapter.getCount());
            // The first page fragment carries its card resource in the "image_source" argument.
            assertEquals("row " + k, firstCards[k - 1],
                    adapter.getItem(0).getArguments().getInt("image_source"));
            LinearLayout thumbnails = activity.findViewById(R.id.container);
            for (int i = 0; i < thumbnails.getChildCount(); i++) {
                ImageView thumb = thumbnails.getChildAt(i).findViewById(R.id.img_thumb);
                // A null drawable means that thumbnail's card was not loaded.
                assertNotNull("row " + k + " card " + i, thumb.getDrawable());
            }
        }
        // With count back at 0, a card screen started directly has no category and must finish at
        // once.
        starting.getField("count").setInt(null, 0);
        assertTrue(Robolectric.buildActivity(cards).setup().get().isFinishing());
    }

    @Test
    public void job4_sharesTheCardOnScreenAsAPngFile() throws Exception {
        // Row 3, then next moves to page 1, so the shared card must be row3Page1.
        AppCompatActivity activity = openCards(3);
        activity.findViewById(R.id.next).performClick();
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "BirthdayCard.png");
        // Deleting first ensures the file read below was written by the share click.
        file.delete();

        activity.findViewById(R.id.action_share).performClick();

        byte[] signature = new byte[4];
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(4, in.read(signature));
        }
        assertEquals("\u0089PNG", new String(signature, "ISO-8859-1"));
        Bitmap written = BitmapFactory.decodeFile(file.getPath());
        assertEquals(cardColour(row3Page1), written.getPixel(0, 0));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser title differs from the gallery share's "Send to...", and each text is
        // asserted exactly.
        assertEquals("Sent to...", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The stream is a file Uri pointing at the PNG just written.
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void job5_sharesTheCardOnScreenThroughTheGallery() throws Exception {
        // Row 2 at page 0, with no paging.
        AppCompatActivity activity = openCards(2);

        activity.findViewById(R.id.action_share2).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send to...", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content Uri under the media store's external images collection.
        assertTrue(stream.toString(),
                stream.toString().startsWith("content://media/external/images/media/"));

        // A gallery that cannot store the card, as without storage permission: nothing is shared.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new RefusingGallery());
        // With the refusing provider registered for the media authority, the insert yields null,
        // and no chooser may start.
        activity.findViewById(R.id.action_share2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A media store whose every insert fails, as for an app without the storage permission. */
    private static class RefusingGallery extends ContentProvider {
        /**
         * Only insert matters to the test; the other methods return empty results.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection,
                String[] selectionArgs, String sortOrder) { return null; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * A null Uri is how this provider signals that the store failed.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection,
                String[] selectionArgs) { return 0; }
    }

    @Test
    public void job6_backReturnsToTheListAndForgetsTheChoice() throws Exception {
        // Opening row 4 must leave 4 in count.
        AppCompatActivity activity = openCards(4);
        assertEquals(4, count());

        activity.onBackPressed();

        // Back must start the list screen again, clear count to 0 and finish the card screen.
        assertEquals(starting.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, count());
        assertTrue(activity.isFinishing());
    }
}
