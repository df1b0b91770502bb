/*
 * Shows a swipeable pager of birthday card images for one category, picked by the static
 * WomenStarting.count, with a strip of thumbnails below it and prev/next buttons. onCreate calls
 * setImagesData to copy the matching resource-ID array into the static resourceIDs and into
 * images. It then passes images to the pager adapter and builds the thumbnails from the same list,
 * so a page index, a thumbnail index and a resourceIDs index all name the same card. The two share
 * menu items decode resourceIDs at the pager's current index and send it either as a PNG written
 * to the public Pictures folder or as an image inserted into the MediaStore. Back resets the count
 * and returns to WomenStarting.
 */
package com.minetra.birthdayeng;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class WomenActivity extends AppCompatActivity{

    /**
     * Card resource IDs in page order, filled once by setImagesData; the adapter and
     * inflateThumbnails both read it, so its order decides which card each page and each thumbnail
     * shows.
     */
    private ArrayList<Integer> images;
    private ViewPager viewPager;
    private FragmentStatePagerAdapter adapter;
    /**
     * Receives one inflated item_image view per card, appended in page order.
     */
    private LinearLayout thumbnailsContainer;
    /**
     * Both buttons only move the pager by one page; their listeners come from onClickListener.
     */
    private View btnNext;
    private View btnPrev;
    private AdView mAdView;
    /**
     * Decode options for thumbnails, replaced by a fresh object for every thumbnail in
     * inflateThumbnails.
     */
    private BitmapFactory.Options options;
    /**
     * Static, so a category copy assigned by setImagesData stays for later instances of this
     * activity; the six defaults are used only until then. Share actions index it with the pager
     * position, so it must keep the same length and order as images.
     */
    private static int[] resourceIDs = {
            R.mipmap.a,
            R.mipmap.b,
            R.mipmap.c,
            R.mipmap.d,
            R.mipmap.e,
            R.mipmap.f
    };

    /**
     * Forty-five cards, chosen when WomenStarting.count is 1.
     */
    private static int[] womenIDs = {
            R.mipmap.women01,       R.mipmap.women02,       R.mipmap.women03,       R.mipmap.women04,       R.mipmap.women05,
            R.mipmap.women06,       R.mipmap.women07,       R.mipmap.women08,       R.mipmap.women09,       R.mipmap.women10,
            R.mipmap.women11,       R.mipmap.women12,       R.mipmap.women13,       R.mipmap.women14,       R.mipmap.women15,
            R.mipmap.women16,       R.mipmap.women17,       R.mipmap.women18,       R.mipmap.women19,       R.mipmap.women20,
            R.mipmap.women21,       R.mipmap.women22,       R.mipmap.women23,       R.mipmap.women24,       R.mipmap.women25,
            R.mipmap.women26,       R.mipmap.women27,       R.mipmap.women28,       R.mipmap.women29,       R.mipmap.women30,
            R.mipmap.women31,       R.mipmap.women32,       R.mipmap.women33,       R.mipmap.women34,       R.mipmap.women35,
            R.mipmap.women36,       R.mipmap.women37,       R.mipmap.women38,       R.mipmap.women39,       R.mipmap.women40,
            R.mipmap.women41,       R.mipmap.women42,       R.mipmap.women43,       R.mipmap.women44,       R.mipmap.women45
    };

    /**
     * Fifty-six cards, chosen when the count is 2.
     */
    private static int[] auntIDs = {
            R.mipmap.aunt01,        R.mipmap.aunt02,        R.mipmap.aunt03,        R.mipmap.aunt04,        R.mipmap.aunt05,
            R.mipmap.aunt06,        R.mipmap.aunt07,        R.mipmap.aunt08,        R.mipmap.aunt09,        R.mipmap.aunt10,
            R.mipmap.aunt11,        R.mipmap.aunt12,        R.mipmap.aunt13,        R.mipmap.aunt14,        R.mipmap.aunt15,
            R.mipmap.aunt16,        R.mipmap.aunt17,        R.mipmap.aunt18,        R.mipmap.aunt19,        R.mipmap.aunt20,
            R.mipmap.aunt21,        R.mipmap.aunt22,        R.mipmap.aunt23,        R.mipmap.aunt24,        R.mipmap.aunt25,
            R.mipmap.aunt26,        R.mipmap.aunt27,        R.mipmap.aunt28,        R.mipmap.aunt29,        R.mipmap.aunt30,
            R.mipmap.aunt31,        R.mipmap.aunt32,        R.mipmap.aunt33,        R.mipmap.aunt34,        R.mipmap.aunt35,
            R.mipmap.aunt36,        R.mipmap.aunt37,        R.mipmap.aunt38,        R.mipmap.aunt39,        R.mipmap.aunt40,
            R.mipmap.aunt41,        R.mipmap.aunt42,        R.mipmap.aunt43,        R.mipmap.aunt44,        R.mipmap.aunt45,
            R.mipmap.aunt46,        R.mipmap.aunt47,        R.mipmap.aunt48,        R.mipmap.aunt49,        R.mipmap.aunt50,
            R.mipmap.aunt51,        R.mipmap.aunt52,        R.mipmap.aunt53,        R.mipmap.aunt54,        R.mipmap.aunt55,
            R.mipmap.aunt56
    };

    /**
     * Forty-one cards, chosen when the count is 3.
     */
    private static int[] colleagueIDs = {
            R.mipmap.colleague01,       R.mipmap.colleague02,       R.mipmap.colleague03,       R.mipmap.colleague04,       R.mipmap.colleague05,
            R.mipmap.colleague06,       R.mipmap.colleague07,       R.mipmap.colleague08,       R.mipmap.colleague09,       R.mipmap.colleague10,
            R.mipmap.colleague11,       R.mipmap.colleague12,       R.mipmap.colleague13,       R.mipmap.colleague14,       R.mipmap.colleague15,
            R.mipmap.colleague16,       R.mipmap.colleague17,       R.mipmap.colleague18,       R.mipmap.colleague19,       R.mipmap.colleague20,
            R.mipmap.colleague21,       R.mipmap.colleague22,       R.mipmap.colleague23,       R.mipmap.colleague24,       R.mipmap.colleague25,
            R.mipmap.colleague26,       R.mipmap.colleague27,       R.mipmap.colleague28,       R.mipmap.colleague29,       R.mipmap.colleague30,
            R.mipmap.colleague31,       R.mipmap.colleague32,       R.mipmap.colleague33,       R.mipmap.colleague34,       R.mipmap.colleague35,
            R.mipmap.colleague36,       R.mipmap.colleague37,       R.mipmap.colleague38,       R.mipmap.colleague39,       R.mipmap.colleague40,
            R.mipmap.colleague41
    };

    /**
     * Fifty cards, chosen when the count is 4.
     */
    private static int[] daughterIDs = {
            R.mipmap.daughter01,        R.mipmap.daughter02,        R.mipmap.daughter03,        R.mipmap.daughter04,        R.mipmap.daughter05,
            R.mipmap.daughter06,        R.mipmap.daughter07,        R.mipmap.daughter08,        R.mipmap.daughter09,        R.mipmap.daughter10,
            R.mipmap.daughter11,        R.mipmap.daughter12,        R.mipmap.daughter13,        R.mipmap.daughter14,        R.mipmap.daughter15,
            R.mipmap.daughter16,        R.mipmap.daughter17,        R.mipmap.daughter18,        R.mipmap.daughter19,        R.mipmap.daughter20,
            R.mipmap.daughter21,        R.mipmap.daughter22,        R.mipmap.daughter23,        R.mipmap.daughter24,        R.mipmap.daughter25,
            R.mipmap.daughter26,        R.mipmap.daughter27,        R.mipmap.daughter28,        R.mipmap.daughter29,        R.mipmap.daughter30,
            R.mipmap.daughter31,        R.mipmap.daughter32,        R.mipmap.daughter33,        R.mipmap.daughter34,        R.mipmap.daughter35,
            R.mipmap.daughter36,        R.mipmap.daughter37,        R.mipmap.daughter38,        R.mipmap.daughter39,        R.mipmap.daughter40,
            R.mipmap.daughter41,        R.mipmap.daughter42,        R.mipmap.daughter43,        R.mipmap.daughter44,        R.mipmap.daughter45,
            R.mipmap.daughter46,        R.mipmap.daughter47,        R.mipmap.daughter48,        R.mipmap.daughter49,        R.mipmap.daughter50
    };

    /**
     * Forty-five cards, chosen when the count is 5.
     */
    private static int[] daughterinlawIDs = {
            R.mipmap.daughterinlaw01,       R.mipmap.daughterinlaw02,       R.mipmap.daughterinlaw03,       R.mipmap.daughterinlaw04,       R.mipmap.daughterinlaw05,
            R.mipmap.daughterinlaw06,       R.mipmap.daughterinlaw07,       R.mipmap.daughterinlaw08,       R.mipmap.daughterinlaw09,       R.mipmap.daughterinlaw10,
            R.mipmap.daughterinlaw11,       R.mipmap.daughterinlaw12,       R.mipmap.daughterinlaw13,       R.mipmap.daughterinlaw14,       R.mipmap.daughterinlaw15,
            R.mipmap.daughterinlaw16,       R.mipmap.daughterinlaw17,       R.mipmap.daughterinlaw18,       R.mipmap.daughterinlaw19,       R.mipmap.daughterinlaw20,
            R.mipmap.daughterinlaw21,       R.mipmap.daughterinlaw22,       R.mipmap.daughterinlaw23,       R.mipmap.daughterinlaw24,       R.mipmap.daughterinlaw25,
            R.mipmap.daughterinlaw26,       R.mipmap.daughterinlaw27,       R.mipmap.daughterinlaw28,       R.mipmap.daughterinlaw29,       R.mipmap.daughterinlaw30,
            R.mipmap.daughterinlaw31,       R.mipmap.daughterinlaw32,       R.mipmap.daughterinlaw33,       R.mipmap.daughterinlaw34,       R.mipmap.daughterinlaw35,
            R.mipmap.daughterinlaw36,       R.mipmap.daughterinlaw37,       R.mipmap.daughterinlaw38,       R.mipmap.daughterinlaw39,       R.mipmap.daughterinlaw40,
            R.mipmap.daughterinlaw41,       R.mipmap.daughterinlaw42,       R.mipmap.daughterinlaw43,       R.mipmap.daughterinlaw44,       R.mipmap.daughterinlaw45
    };

    /**
     * Forty-eight cards, chosen when the count is 6.
     */
    private static int[] friendIDs = {
            R.mipmap.friend01,      R.mipmap.friend02,      R.mipmap.friend03,      R.mipmap.friend04,      R.mipmap.friend05,
            R.mipmap.friend06,      R.mipmap.friend07,      R.mipmap.friend08,      R.mipmap.friend09,      R.mipmap.friend10,
            R.mipmap.friend11,      R.mipmap.friend12,      R.mipmap.friend13,      R.mipmap.friend14,      R.mipmap.friend15,
            R.mipmap.friend16,      R.mipmap.friend17,      R.mipmap.friend18,      R.mipmap.friend19,      R.mipmap.friend20,
            R.mipmap.friend21,      R.mipmap.friend22,      R.mipmap.friend23,      R.mipmap.friend24,      R.mipmap.friend25,
            R.mipmap.friend26,      R.mipmap.friend27,      R.mipmap.friend28,      R.mipmap.friend29,      R.mipmap.friend30,
            R.mipmap.friend31,      R.mipmap.friend32,      R.mipmap.friend33,      R.mipmap.friend34,      R.mipmap.friend35,
            R.mipmap.friend36,      R.mipmap.friend37,      R.mipmap.friend38,      R.mipmap.friend39,      R.mipmap.friend40,
            R.mipmap.friend41,      R.mipmap.friend42,      R.mipmap.friend43,      R.mipmap.friend44,      R.mipmap.friend45,
            R.mipmap.friend46,      R.mipmap.friend47,      R.mipmap.friend48
    };

    /**
     * Forty-six cards, chosen when the count is 7.
     */
    private static int[] girlfriendIDs = {
            R.mipmap.girlfriend01,      R.mipmap.girlfriend02,      R.mipmap.girlfriend03,      R.mipmap.girlfriend04,      R.mipmap.girlfriend05,
            R.mipmap.girlfriend06,      R.mipmap.girlfriend07,      R.mipmap.girlfriend08,      R.mipmap.girlfriend09,      R.mipmap.girlfriend10,
            R.mipmap.girlfriend11,      R.mipmap.girlfriend12,      R.mipmap.girlfriend13,      R.mipmap.girlfriend14,      R.mipmap.girlfriend15,
            R.mipmap.girlfriend16,      R.mipmap.girlfriend17,      R.mipmap.girlfriend18,      R.mipmap.girlfriend19,      R.mipmap.girlfriend20,
            R.mipmap.girlfriend21,      R.mipmap.girlfriend22,      R.mipmap.girlfriend23,      R.mipmap.girlfriend24,      R.mipmap.girlfriend25,
            R.mipmap.girlfriend26,      R.mipmap.girlfriend27,      R.mipmap.girlfriend28,      R.mipmap.girlfriend29,      R.mipmap.girlfriend30,
            R.mipmap.girlfriend31,      R.mipmap.girlfriend32,      R.mipmap.girlfriend33,      R.mipmap.girlfriend34,      R.mipmap.girlfriend35,
            R.mipmap.girlfriend36,      R.mipmap.girlfriend37,      R.mipmap.girlfriend38,      R.mipmap.girlfriend39,      R.mipmap.girlfriend40,
            R.mipmap.girlfriend41,      R.mipmap.girlfriend42,      R.mipmap.girlfriend43,      R.mipmap.girlfriend44,      R.mipmap.girlfriend45,
            R.mipmap.girlfriend46
    };

    /**
     * Fifty-five cards, chosen when the count is 8.
     */
    private static int[] grmomIDs = {
            R.mipmap.grmom01,       R.mipmap.grmom02,       R.mipmap.grmom03,       R.mipmap.grmom04,       R.mipmap.grmom05,
            R.mipmap.grmom06,       R.mipmap.grmom07,       R.mipmap.grmom08,       R.mipmap.grmom09,       R.mipmap.grmom10,
            R.mipmap.grmom11,       R.mipmap.grmom12,       R.mipmap.grmom13,       R.mipmap.grmom14,       R.mipmap.grmom15,
            R.mipmap.grmom16,       R.mipmap.grmom17,       R.mipmap.grmom18,       R.mipmap.grmom19,       R.mipmap.grmom20,
            R.mipmap.grmom21,       R.mipmap.grmom22,       R.mipmap.grmom23,       R.mipmap.grmom24,       R.mipmap.grmom25,
            R.mipmap.grmom26,       R.mipmap.grmom27,       R.mipmap.grmom28,       R.mipmap.grmom29,       R.mipmap.grmom30,
            R.mipmap.grmom31,       R.mipmap.grmom32,       R.mipmap.grmom33,       R.mipmap.grmom34,       R.mipmap.grmom35,
            R.mipmap.grmom36,       R.mipmap.grmom37,       R.mipmap.grmom38,       R.mipmap.grmom39,       R.mipmap.grmom40,
            R.mipmap.grmom41,       R.mipmap.grmom42,       R.mipmap.grmom43,       R.mipmap.grmom44,       R.mipmap.grmom45,
            R.mipmap.grmom46,       R.mipmap.grmom47,       R.mipmap.grmom48,       R.mipmap.grmom49,       R.mipmap.grmom50,
            R.mipmap.grmom51,       R.mipmap.grmom52,       R.mipmap.grmom53,       R.mipmap.grmom54,       R.mipmap.grmom55
    };

    /**
     * Fifty-seven cards, chosen when the count is 9.
     */
    private static int[] momIDs = {
            R.mipmap.mom01,     R.mipmap.mom02,     R.mipmap.mom03,     R.mipmap.mom04,     R.mipmap.mom05,
            R.mipmap.mom06,     R.mipmap.mom07,     R.mipmap.mom08,     R.mipmap.mom09,     R.mipmap.mom10,
            R.mipmap.mom11,     R.mipmap.mom12,     R.mipmap.mom13,     R.mipmap.mom14,     R.mipmap.mom15,
            R.mipmap.mom16,     R.mipmap.mom17,     R.mipmap.mom18,     R.mipmap.mom19,     R.mipmap.mom20,
            R.mipmap.mom21,     R.mipmap.mom22,     R.mipmap.mom23,     R.mipmap.mom24,     R.mipmap.mom25,
            R.mipmap.mom26,     R.mipmap.mom27,     R.mipmap.mom28,     R.mipmap.mom29,     R.mipmap.mom30,
            R.mipmap.mom31,     R.mipmap.mom32,     R.mipmap.mom33,     R.mipmap.mom34,     R.mipmap.mom35,
            R.mipmap.mom36,     R.mipmap.mom37,     R.mipmap.mom38,     R.mipmap.mom39,     R.mipmap.mom40,
            R.mipmap.mom41,     R.mipmap.mom42,     R.mipmap.mom43,     R.mipmap.mom44,     R.mipmap.mom45,
            R.mipmap.mom46,     R.mipmap.mom47,     R.mipmap.mom48,     R.mipmap.mom49,     R.mipmap.mom50,
            R.mipmap.mom51,     R.mipmap.mom52,     R.mipmap.mom53,     R.mipmap.mom54,     R.mipmap.mom55,
            R.mipmap.mom56,     R.mipmap.mom57
    };

    /**
     * Twenty-four cards, chosen when the count is 10.
     */
    private static int[] motherinlawIDs = {
            R.mipmap.motherinlaw01,     R.mipmap.motherinlaw02,     R.mipmap.motherinlaw03,     R.mipmap.motherinlaw04,     R.mipmap.motherinlaw05,
            R.mipmap.motherinlaw06,     R.mipmap.motherinlaw07,     R.mipmap.motherinlaw08,     R.mipmap.motherinlaw09,     R.mipmap.motherinlaw10,
            R.mipmap.motherinlaw11,     R.mipmap.motherinlaw12,     R.mipmap.motherinlaw13,     R.mipmap.motherinlaw14,     R.mipmap.motherinlaw15,
            R.mipmap.motherinlaw16,     R.mipmap.motherinlaw17,     R.mipmap.motherinlaw18,     R.mipmap.motherinlaw19,     R.mipmap.motherinlaw20,
            R.mipmap.motherinlaw21,     R.mipmap.motherinlaw22,     R.mipmap.motherinlaw23,     R.mipmap.motherinlaw24
    };

    /**
     * The trailing comma after the last entry is legal Java and adds no element, so this holds
     * forty cards; chosen when the count is 11.
     */
    private static int[] nieceIDs = {
            R.mipmap.niece01,       R.mipmap.niece02,       R.mipmap.niece03,       R.mipmap.niece04,       R.mipmap.niece05,
            R.mipmap.niece06,       R.mipmap.niece07,       R.mipmap.niece08,       R.mipmap.niece09,       R.mipmap.niece10,
            R.mipmap.niece11,       R.mipmap.niece12,       R.mipmap.niece13,       R.mipmap.niece14,       R.mipmap.niece15,
            R.mipmap.niece16,       R.mipmap.niece17,       R.mipmap.niece18,       R.mipmap.niece19,       R.mipmap.niece20,
            R.mipmap.niece21,       R.mipmap.niece22,       R.mipmap.niece23,       R.mipmap.niece24,       R.mipmap.niece25,
            R.mipmap.niece26,       R.mipmap.niece27,       R.mipmap.niece28,       R.mipmap.niece29,       R.mipmap.niece30,
            R.mipmap.niece31,       R.mipmap.niece32,       R.mipmap.niece33,       R.mipmap.niece34,       R.mipmap.niece35,
            R.mipmap.niece36,       R.mipmap.niece37,       R.mipmap.niece38,       R.mipmap.niece39,       R.mipmap.niece40,
    };

    /**
     * Forty-seven cards, chosen when the count is 12.
     */
    private static int[] sisterIDs = {
            R.mipmap.sister01,      R.mipmap.sister02,      R.mipmap.sister03,      R.mipmap.sister04,      R.mipmap.sister05,
            R.mipmap.sister06,      R.mipmap.sister07,      R.mipmap.sister08,      R.mipmap.sister09,      R.mipmap.sister10,
            R.mipmap.sister11,      R.mipmap.sister12,      R.mipmap.sister13,      R.mipmap.sister14,      R.mipmap.sister15,
            R.mipmap.sister16,      R.mipmap.sister17,      R.mipmap.sister18,      R.mipmap.sister19,      R.mipmap.sister20,
            R.mipmap.sister21,      R.mipmap.sister22,      R.mipmap.sister23,      R.mipmap.sister24,      R.mipmap.sister25,
            R.mipmap.sister26,      R.mipmap.sister27,      R.mipmap.sister28,      R.mipmap.sister29,      R.mipmap.sister30,
            R.mipmap.sister31,      R.mipmap.sister32,      R.mipmap.sister33,      R.mipmap.sister34,      R.mipmap.sister35,
            R.mipmap.sister36,      R.mipmap.sister37,      R.mipmap.sister38,      R.mipmap.sister39,      R.mipmap.sister40,
            R.mipmap.sister41,      R.mipmap.sister42,      R.mipmap.sister43,      R.mipmap.sister44,      R.mipmap.sister45,
            R.mipmap.sister46,      R.mipmap.sister47
    };

    // shows the share menu items on the action bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fragment_menu, menu);
        // Returning true is what makes the inflated items appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each share case ends with break and falls through to the super call, whose result is
        // returned for every item.
        switch (item.getItemId()) {

            case R.id.action_share:
                // The pager position is also a resourceIDs index because images was filled from
                // resourceIDs in the same order; for example, page 3 in the aunt category decodes
                // auntIDs[3].
                Bitmap bMap = BitmapFactory.decodeResource(getResources(),
                        resourceIDs[viewPager.getCurrentItem()]);
                // Every share writes to the same BirthdayCard.png in the public Pictures folder,
                // so each share replaces the card saved by the one before.
                String extStorageDirectory = Environment.getExternalStoragePublicDirectory
                        (Environment.DIRECTORY_PICTURES).toString();
                File file = new File(extStorageDirectory, "BirthdayCard.png");
                // try-with-resources closes the stream whether compress succeeds or throws.
                try (OutputStream outStream = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value 100 is ignored for this format.
                    bMap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                    outStream.flush();
                } catch (Exception e) {
                    // A failed write is printed and no share is sent, so no missing or stale file
                    // goes out.
                    e.printStackTrace();
                    break;
                }
                Uri uri = Uri.parse("file://" + file.getPath());
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // NEW_TASK starts the chooser in a task of its own rather than inside this
                // activity's task.
                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.setType("image/png");
                // The chooser asks the user to pick the target app on each share instead of using
                // a default.
                startActivity(Intent.createChooser(share, "Sent to..."));
                break;
            case R.id.action_share2:
                // Same page-to-resource lookup as the first share item, reusing the bMap variable
                // declared there.
                bMap = BitmapFactory.decodeResource(getResources(),
                        resourceIDs[viewPager.getCurrentItem()]);
                // insertImage stores the bitmap in the device gallery under the title "Card" with
                // no description and returns its content URI as a string; each tap adds a new
                // gallery entry.
                String pathofBmp =
                        MediaStore.Images.Media.insertImage(getContentResolver(),
                                bMap, "Card", null);
                // insertImage returns null when the gallery could not store the card; nothing is
                // shared then.
                if (pathofBmp == null) break;
                Uri bmpUri = Uri.parse(pathofBmp);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The wildcard image type leaves the receiving app to read the real format from
                // the content URI.
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                startActivity(Intent.createChooser(shareIntent, "Send to..."));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_wish supplies the view_pager, container, next and prev views looked up below.
        setContentView(R.layout.activity_wish);

        images = new ArrayList<>();
        viewPager = findViewById(R.id.view_pager);
        thumbnailsContainer = findViewById(R.id.container);
        btnNext = findViewById(R.id.next);
        btnPrev = findViewById(R.id.prev);

        // empty VM policy so the file:// share URI is allowed
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // A fresh builder with no detections enabled replaces the whole VM policy, not only the
        // file URI check.
        StrictMode.setVmPolicy(builder.build());

        // 0 and 1 are the only values passed; the listener treats any value above 0 as "next" and
        // anything else as "previous".
        btnPrev.setOnClickListener(onClickListener(0));
        btnNext.setOnClickListener(onClickListener(1));

        // Must run before the adapter is built and before inflateThumbnails, because both read the
        // images list it fills.
        setImagesData();
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), images);
        viewPager.setAdapter(adapter);
        // Keeps up to ten pages on each side of the current one alive instead of the default one,
        // so nearby swipes reuse pages at the cost of memory.
        viewPager.setOffscreenPageLimit(10);
        // Built after images is filled, so there is one thumbnail per page.
        inflateThumbnails();
    }

    /**
     * Returns a listener that moves the pager one page forward when i is positive and one page
     * back otherwise, clamped to the pager's range.
     */
    private View.OnClickListener onClickListener(final int i){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(i > 0){
                    // The last valid index is count - 1: with 45 cards and the pager on index 44,
                    // nothing happens; on index 43 it moves to 44.
                    if (viewPager.getCurrentItem() < viewPager.getAdapter().getCount()-1)
                        viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
                } else{
                    // Stops at index 0, so "previous" never asks for a negative page.
                    if (viewPager.getCurrentItem() > 0)
                        viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
                }
            }
        };
    }

    // add some images to arraylist images
    private void setImagesData() {
        // The count is a static field set outside this class; each branch copies its array, so the
        // category arrays themselves are never changed through resourceIDs.
        if (WomenStarting.count == 1) {
            resourceIDs = Arrays.copyOf(womenIDs, womenIDs.length);
        } else if (WomenStarting.count == 2) {
            resourceIDs = Arrays.copyOf(auntIDs, auntIDs.length);
        } else if (WomenStarting.count == 3) {
            resourceIDs = Arrays.copyOf(colleagueIDs, colleagueIDs.length);
        } else if (WomenStarting.count == 4) {
            resourceIDs = Arrays.copyOf(daughterIDs, daughterIDs.length);
        } else if (WomenStarting.count == 5) {
            resourceIDs = Arrays.copyOf(daughterinlawIDs, daughterinlawIDs.length);
        } else if (WomenStarting.count == 6) {
            resourceIDs = Arrays.copyOf(friendIDs, friendIDs.length);
        } else if (WomenStarting.count == 7) {
            resourceIDs = Arrays.copyOf(girlfriendIDs, girlfriendIDs.length);
        } else if (WomenStarting.count == 8) {
            resourceIDs = Arrays.copyOf(grmomIDs, grmomIDs.length);
        } else if (WomenStarting.count == 9) {
            resourceIDs = Arrays.copyOf(momIDs, momIDs.length);
        } else if (WomenStarting.count == 10) {
            resourceIDs = Arrays.copyOf(motherinlawIDs, motherinlawIDs.length);
        } else if (WomenStarting.count == 11) {
            resourceIDs = Arrays.copyOf(nieceIDs, nieceIDs.length);
        } else if (WomenStarting.count == 12) {
            resourceIDs = Arrays.copyOf(sisterIDs, sisterIDs.length);
        } else {
            // unknown category: close this screen
            finish();
        }
        // finish() does not end this method, so this loop runs in every case; with an unknown
        // count it uses whatever resourceIDs already held, the six defaults on first use or the
        // last category's copy.
        for (int i = 0; i < resourceIDs.length; i++) {
            images.add(resourceIDs[i]);
        }
    }

    // creating small image of page
    private void inflateThumbnails() {
        // The loop index doubles as the page index for the thumbnail's click listener.
        for(int i = 0; i < images.size(); i++){
            // With a null parent the item's root layout params are not applied; addView below
            // gives it the container's default params.
            View v = getLayoutInflater().inflate(R.layout.item_image, null);
            ImageView img = v.findViewById(R.id.img_thumb);
            // Each listener captures its own i, so a tap on the fifth thumbnail always jumps to
            // page 4.
            img.setOnClickListener(onChangePageClickListener(i));
            options = new BitmapFactory.Options();
            // Decodes at a quarter of the width and height, a sixteenth of the pixels; an 800x600
            // card becomes a 200x150 thumbnail.
            options.inSampleSize = 4;
            // Turns off dithering for the decoded thumbnail.
            options.inDither = false;
            // Runs on the main thread during onCreate, one decode per card, so the mom category
            // performs fifty-seven decodes before the screen shows.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    images.get(i), options);
            img.setImageBitmap(bitmap);
            // Thumbnails are appended in index order, so their position in the strip matches the
            // page order.
            thumbnailsContainer.addView(v);
        }
    }

    // jumps to the page of the tapped thumbnail
    private View.OnClickListener onChangePageClickListener(final int i){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the thumbnail's page; the index is always in range because it
                // came from the same images list the adapter uses.
                viewPager.setCurrentItem(i);
            }
        };
    }

    // returns to the category selection
    @Override
    public void onBackPressed() {
        // Opens the category screen explicitly instead of relying on the back stack.
        startActivity(new Intent(this, WomenStarting.class));
        // Resetting the count to 0 means no category is selected until WomenStarting sets one
        // again.
        WomenStarting.count = 0;
        // Closes this screen so it does not stay under the newly started WomenStarting.
        finish();
    }

}
