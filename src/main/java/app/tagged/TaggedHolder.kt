/*
 * Holds one payload object plus an integer kind, and implements many unrelated factory, callback
 * and provider interfaces by casting payload to the type each method needs. The secondary
 * constructors pick the payload and set kind, and build and onActivityResult branch on kind. A
 * method called on an instance whose payload has another type fails at its cast. The SQLite
 * methods read the chapters and texts tables, join them on texts.chapter_id = chapters._id, and
 * rebuild the FTS table from that join. The other methods serve view-state walking, cache keys,
 * dependency wiring, settings reading and handler creation.
 */
package app.tagged

import functions.BiMapper
import functions.Mapper

import accessibility.LegacyNodeProvider
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import accessibility.NodeProviderApi26

import cache.KeyUpdater

import loader.AssetFetcherFactory
import loader.AssetUriLoader
import loader.ModelLoader
import loader.ModelLoaderFactory
import loader.MultiLoaderFactory
import loader.UriFetcherFactory
import loader.UriLoader

import com.google.firebase.analytics.connector.AnalyticsConnector
import binding.CommentaryBinding
import bookmarks.BookmarkEntry
import bounds.BoundsJson
import combine.CombinedProvider
import crash.AnalyticsListener
import deps.Dependencies
import deps.DependencyProvider
import dagger.internal.DoubleCheck
import provider.Provider
import supply.InstanceSupplier
import text.TextFormatter
import threads.WorkerThreadFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import viewstate.StateProvider
import viewstate.ViewCallback
import walker.TreeWalker

import android.content.ClipData
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.res.AssetManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Z_2
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.ProxyBillingActivityV2
import com.gallerel.theholybible.R
import com.gallerel.theholybible.activities.MainActivity
import com.gallerel.theholybible.data.Book
import com.google.android.gms.internal.play_billing.zze
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.firebase.crashlytics.internal.common.CommonUtils

import java.io.File
import java.io.FileInputStream
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * payload is mutable so that the kind-only constructor can replace it after delegating with null;
 * kind is fixed for the instance's life.
 */
class TaggedHolder(
    @JvmField var payload: Any?,
    @JvmField val kind: Int,
    ) : ModelLoaderFactory, AssetFetcherFactory, UriFetcherFactory, KeyUpdater, AnalyticsListener,
    InstanceSupplier, StateProvider, Z_2,
    Mapper, androidx.activity.result.ActivityResultCallback<ActivityResult> {
    // BibleBaseFragment reads the database under this name.
    @JvmField val db: Any? = payload

    /**
     * Chooses a payload from kind alone: 3 gives the two-slot array that getState fills, 18 the
     * eight-byte buffer for updateKey, 28 the map for findCachedSerializer, 15 a main-thread
     * handler and 26 no payload.
     */
    constructor(kind: Int) : this(null, kind) {
        payload = when (kind) {
            3 -> IntArray(2)
            4 -> ArrayDeque<Any?>()
            6 -> HashMap<Any?, Any?>()
            // createMainHandler runs here, during construction, so the handler is made on whatever
            // thread builds this instance.
            15 -> createMainHandler()
            18 -> ByteBuffer.allocate(8)
            26 -> null
            28 -> ConcurrentHashMap<Any?, Any?>(16)
            else -> if (Build.VERSION.SDK_INT >= 26) NodeProviderApi26(this) else LegacyNodeProvider(this)
        }
    }

    /**
     * The settings file sits inside the directory held in binding.third, so that field must hold a
     * File or construction fails at the cast; readCachedSettings later reads this file.
     */
    constructor(binding: CommentaryBinding) : this(File(binding.third as File, "com.crashlytics.settings.json"), 22)
    /**
     * Flags 0 is SQLiteDatabase.OPEN_READWRITE, so the database opens writable, which
     * rebuildSearchIndex relies on; a missing file makes openDatabase throw instead of creating
     * one.
     */
    constructor(context: Context, name: String) : this(
        SQLiteDatabase.openDatabase(context.getDatabasePath(name).absolutePath, null, 0x00), // flags
        0)

    /**
     * With zero core threads and a SynchronousQueue, no task waits in a queue: each is handed to
     * an idle thread or starts a new one, up to Int.MAX_VALUE, and threads idle for 60 seconds
     * end.
     */
    constructor(factory: WorkerThreadFactory) : this(
        ThreadPoolExecutor(
            0, Int.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            SynchronousQueue(),
            factory),
        24
    )

    constructor(initializers : Array<ViewModelInitializer>) : this (initializers, 8)




    /**
     * Unpacks exactly two arguments from an array and passes them to the BiMapper payload; for
     * example an array of three throws "Array of size 2 expected but got 3", and a non-array input
     * fails at the cast.
     */
    override fun apply(o: Any?): Any? {
        val args = o as Array<*>
        if (args.size != 2) {
            throw IllegalArgumentException("Array of size 2 expected but got " + args.size)
        }
        return (payload as BiMapper).apply(args[0], args[1])
    }

    /**
     * Kind 5 builds an asset loader over the AssetManager payload; every other kind builds a
     * UriLoader that uses this instance as its fetcher factory.
     */
    override fun build(factory: MultiLoaderFactory): ModelLoader = when (kind){
        5 -> { AssetUriLoader(0, payload as AssetManager, this) }
        else -> {
            UriLoader(this)
        }
    }

    

    /**
     * Reads through the ContentResolver payload, so this overload only works on an instance built
     * with one.
     */
    override fun buildFetcher(path: Uri) = com.bumptech.glide.load.data.a_2(payload as ContentResolver, path,1)
    


    /**
     * Feeds the digest the caller's buffer first, then the Long resource as eight bytes in the
     * ByteBuffer's default big-endian order; for example 1L adds seven 0x00 bytes and then 0x01.
     */
    override fun updateKey(buffer: ByteArray, resource: Any?, messageDigest: MessageDigest) {
        resource as Long
        messageDigest.update(buffer)
        val data = (payload as ByteBuffer)
        // The eight-byte buffer is shared by every call on this instance, so it is locked while it
        // is rewritten and read.
        synchronized(data) {
            // Without rewinding, the second putLong would start at position 8 and throw
            // BufferOverflowException.
            data.position(0)
            messageDigest.update(data.putLong(resource).array())
        }

    }


   

    /**
     * Returns the ViewModel made by the first initializer whose modelClass equals the requested
     * class, calling its factory with the given extras; if two initializers share a class, the
     * first one wins.
     */
    override fun create(modelClass: Class<*>, extras: CreationExtras): ViewModel {
        val kClass = modelClass.kotlin
        // The payload must be the array given to the initializers constructor (kind 8); a copy is
        // searched, so the stored array is only read.
        val initializers = (payload as Array<ViewModelInitializer>).copyOf()
        val viewModel = initializers.firstOrNull {
            it.modelClass == kClass
        }?.factory?.invoke(extras) as ViewModel?

        return viewModel ?: throw IllegalArgumentException(
            "No initializer set for given class " +
                    kClass.java.canonicalName
        )
    }



    /**
     * Always returns false, so no action is handled here; createNodeInfo and findFocus below
     * likewise always return null.
     */
    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?) = false


    /**
     * Kind 16 ends the billing proxy activity; any other kind expects a MainActivity payload and
     * only shows a toast, ignoring the result.
     */
    override fun onActivityResult(o: ActivityResult?) {
        val result = o as ActivityResult
        when(kind){
        16 -> {
            val activity = payload as ProxyBillingActivityV2
            val data = result.data
            // The billing response code is taken from the result intent; a null intent is passed
            // on as is.
            val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
            // When present, this receiver gets the response code and the intent's extras, or null
            // extras if there is no intent.
            activity.H?.send(responseCode, data?.extras)
            val resultCode = result.resultCode
            // -1 is Activity.RESULT_OK, so a message is logged unless the activity returned OK and
            // billing reported 0; for example resultCode 0 with responseCode 0 still logs.
            if (resultCode != -1 || responseCode != 0) {
                zze.zzl("ProxyBillingActivityV2",
                    "External offer dialog finished with resultCode: " +
                            "$resultCode" + " and billing's responseCode: " + responseCode)

            }
            // The activity finishes in every kind-16 case, whether or not the result was logged.
            activity.finish()
        }else->{
            (payload as MainActivity).run {
                // Builds the message by filling the clipboard string's format slot with the
                // license string, then shows it briefly.
                Toast.makeText(
                    applicationContext, String.format(
                        getString(R.string.bible_copied_to_clipboard),
                        getString(R.string.bible_data_license)
                    ), Toast.LENGTH_SHORT
                ).show()
            }
        }

    }


    }


    /**
     * Builds an asset fetcher for the path inside the given AssetManager; the payload is not used.
     */
    override fun buildFetcher(assets: AssetManager, path: String) =
        com.bumptech.glide.load.data.j_2(assets, path, 0)




    /**
     * Forwards the bundle unchanged to the AnalyticsConnector payload, with a fixed origin and
     * event name.
     */
    override fun onEvent(bundle: Bundle?) {
        (payload as AnalyticsConnector).logEvent("clx", "_ae", bundle)
    }




    /**
     * Queries at most one row ("1" is the limit) by _id and builds the Book from columns 0, 3, 2
     * and 1, that is _id, mode, num and title, in that order.
     */
    fun getBook(bookId : Int ): Book? =
        try {  // A book that is not found gives null; so does any error, through the catch
            val database = (payload as SQLiteDatabase)
            val cursor = database.query(
                true, "chapters",
                arrayOf(
                    "_id",
                    "title",
                    "num",
                    "mode"
                ),
                "_id = ?",
                arrayOf(bookId.toString()),
                null, null, null, "1"
            )
            cursor?.run {
                moveToFirst()
                // moveToFirst on an empty result leaves the cursor after the last row, which is
                // how a missing id is detected here.
                if (isAfterLast) {
                    close()
                    return@run null
                }
                val book = Book(
                    cursor.getInt(0),
                    cursor.getInt(3),
                    cursor.getInt(2),
                    cursor.getString(1))
                close()
                book
            }

        } catch (e: Exception){
            null
        }


    /**
     * Returns every chapters row whose mode equals itm, ordered by _id; an empty result, or an
     * error (which is printed), gives the list built so far, possibly empty.
     */
    fun getChaptersByMode(itm: Int) : ArrayList<Book>{
        val lBookTitles = ArrayList<Book>()
        try {
            val db = payload as SQLiteDatabase
            // The mode is passed as a bound string argument, so for itm 2 the selection matches
            // mode = '2'.
            val cursor = db.query(true, "chapters",
                arrayOf("_id","title","num","mode")
                , "mode = ?"
                , arrayOf("$itm")
                , null
                , null
                ,"_id"
                , null);
            if (cursor!=null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    val book = Book(
                        cursor.getInt(0),
                        cursor.getInt(3),
                        cursor.getInt(2),
                        cursor.getString(1)
                    )
                    lBookTitles.add(book)
                    cursor.moveToNext()
                }
                cursor.close()
            }
        } catch (e: Exception) {
            println(e.message)
        }
        return lBookTitles
    }

    /**
     * Lists every text row that has a bookmark, joined to its chapter's title and _id; this method
     * has no try block, so query errors reach the caller.
     */
    fun getBookmarks() : ArrayList<BookmarkEntry> {
        val result = ArrayList<BookmarkEntry>()
        val cols = arrayOf(
            "chapters.title",
            "chapters._id",
            "texts.text",
            "texts.position",
            "texts.color",
            "texts.note",
            "texts.bookmark",
            "texts.chapter_num"
        )
        // Listing two tables with the join in the WHERE clause makes an inner join, so texts with
        // no matching chapter are left out.
        val cursor = (payload as SQLiteDatabase).query(
            "texts,chapters",
            cols,
            "texts.bookmark IS NOT NULL AND texts.chapter_id = chapters._id",
            null, null, null, null
        )
        cursor?.run {
            cursor.moveToFirst()
            while (cursor.isAfterLast == false) {
                val title = cursor.getString(0)
                val id = cursor.getInt(1)
                val text = cursor.getString(2)
                val position = cursor.getInt(3)
                val color = cursor.getInt(4)
                val note = cursor.getString(5)
                val bookmark = cursor.getInt(6)
                val chapter_num = cursor.getInt(7)
                // The verse text passes through TextFormatter.format with flag 0 before it is
                // stored as a plain String.
                result.add(BookmarkEntry(title,
                    id,
                    TextFormatter.format(text,0).toString(),
                    position,
                    color,
                    note,
                    chapter_num))
                cursor.moveToNext()
            }
            cursor.close()
        }
        return result
    }

    /**
     * Same join and row mapping as getBookmarks, but it selects rows that have a non-null note.
     */
    fun getNotes(): ArrayList<BookmarkEntry> {
        val result = ArrayList<BookmarkEntry>()
        val cols = arrayOf(
            "chapters.title",
            "chapters._id",
            "texts.text",
            "texts.position",
            "texts.color",
            "texts.note",
            "texts.bookmark",
            "texts.chapter_num"
        )
        val cursor = (payload as SQLiteDatabase).query(
            "texts,chapters",
            cols,
            "texts.note IS NOT NULL AND texts.chapter_id = chapters._id",
            null, null, null, null
        )
        cursor?.run {
        cursor.moveToFirst()
        while (cursor.isAfterLast == false) {
            val title = cursor.getString(0)
            val id = cursor.getInt(1)
            val text = cursor.getString(2)
            val position = cursor.getInt(3)
            val color = cursor.getInt(4)
            val note = cursor.getString(5)
            val bookmark = cursor.getInt(6)
            val chapter_num = cursor.getInt(7)
            result.add(BookmarkEntry(title, id, TextFormatter.format(text,0).toString(), position, color, note, chapter_num))
            cursor.moveToNext()
        }
        cursor.close()
        }
        return result
    }

    /**
     * Collects the distinct non-null colors from texts, in whatever order the database returns
     * them; any error is ignored and gives the colors read so far.
     */
    fun getColors(): ArrayList<Int> {
        val result = ArrayList<Int>()
        try {
            val cursor = (payload as SQLiteDatabase).query(
                true, "texts",
                arrayOf("color"),
                "color IS NOT NULL",
                null,
                null,
                null,
                null, null)
            cursor?.run {
                // moveToFirst returns false for an empty result, so the loop is skipped and the
                // list stays empty.
                if (moveToFirst()) {
                    moveToFirst()  // Move to the first row to start reading
                    while (isAfterLast == false) {
                        result.add(getInt(0))
                        moveToNext()
                    }
                }
                close()
            }
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Color 0 means any highlight: every text with a non-null color is returned; any other value
     * matches that exact color, for example 5 is bound as "5" in texts.color = ?.
     */
    fun getHighlightsByColor(color: Int): ArrayList<BookmarkEntry> {
        val result = ArrayList<BookmarkEntry>()
        val db = payload as SQLiteDatabase
        val cursor : Cursor?
        if (color == 0) {
            cursor  = db.query(
                "texts,chapters",
                arrayOf(
                    "chapters.title",
                    "chapters._id",
                    "texts.text",
                    "texts.position",
                    "texts.color",
                    "texts.note",
                    "texts.bookmark",
                    "texts.chapter_num"
                ),
                "texts.color IS NOT NULL AND texts.chapter_id = chapters._id",
                null,
                null,
                null,
                null
            )
        } else {
            cursor = db.query(
                "texts,chapters",
                arrayOf(
                    "chapters.title",
                    "chapters._id",
                    "texts.text",
                    "texts.position",
                    "texts.color",
                    "texts.note",
                    "texts.bookmark",
                    "texts.chapter_num"
                ),
                "texts.color = ? AND texts.chapter_id = chapters._id",
                arrayOf(color.toString()),
                null,
                null,
                null
            )
        }
        cursor?.run {
            cursor.moveToFirst()
            while (cursor.isAfterLast == false) {
                val title = cursor.getString(0)
                val id = cursor.getInt(1)
                val text = cursor.getString(2)
                val position = cursor.getInt(3)
                val textColor = cursor.getInt(4)
                val note = cursor.getString(5)
                val bookmark = cursor.getInt(6)
                val chapter_num = cursor.getInt(7)
                result.add(
                    BookmarkEntry(
                        title,
                        id,
                        TextFormatter.format(text,0).toString(),
                        position,
                        textColor,
                        note,
                        chapter_num
                    )
                )
                cursor.moveToNext()
            }
            cursor.close()
        }
        return result
    }


    /**
     * Copies every text row joined to its chapter into the FTS table, one insert per verse, inside
     * one transaction.
     */
    fun rebuildSearchIndex() {
        val writableDatabase = payload as SQLiteDatabase
        try {
            val cursor = (payload as SQLiteDatabase).query(
                "texts, chapters",
                arrayOf(
                    "chapters.title",
                    "chapters._id",
                    "chapters.num",
                    "chapters.mode",
                    "texts.chapter_num",
                    "texts.position",
                    "texts.text"
                ),
                "texts.chapter_id = chapters._id",
                arrayOf(),
                null,
                null,
                null)
            // Batching the inserts in one transaction avoids a commit per row; if any insert
            // throws, the catch skips setTransactionSuccessful, so endTransaction rolls back every
            // row added.
            writableDatabase.beginTransaction()
            cursor?.run {
                moveToFirst()
                while (!isAfterLast) {
                    val values = ContentValues()
                    values.put("book_name", getString(0))
                    values.put("book_id", getInt(1))
                    values.put("no_of_chapters", getInt(2))
                    values.put("generation", getInt(3))
                    values.put("chapter_num", getInt(4))
                    values.put("verse_num", getInt(5))
                    values.put("verse", getString(6))
                    writableDatabase.insert("FTS", null, values)
                    moveToNext()
                }
                close()
            }
            // Reached only if every row was inserted; endTransaction then commits.
            writableDatabase.setTransactionSuccessful()
        } catch (e: java.lang.Exception) {
        } finally {
            writableDatabase.endTransaction()
        }
    }


    companion object {

        /**
         * Volatile makes a write to this shared instance visible to other threads without locking.
         */
        @Volatile
        @JvmField
        var instance: TaggedHolder? = null

    }



    /**
     * Attempts to read settings from the disk cache.
     *
     */
    fun readCachedSettings(): JSONObject? {
        // fis stays null when the file does not exist, and that null is what the finally block
        // hands to closeOrLog.
        var fis: FileInputStream? = null
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        try {
            // The payload is the settings file from the CommentaryBinding constructor (kind 22).
            if ((payload as File).exists()) {
                fis = FileInputStream(payload as File?)
                return JSONObject(CommonUtils.streamToString(fis))
            }
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
            }
            return null
        } catch (e: Exception) {
            // A read or JSON parse error is logged and gives null, the same result as a missing
            // file.
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // Runs on every path, including the early returns, so an opened stream is handed off
            // for closing.
            CommonUtils.closeOrLog(
                fis,
                "Error while closing settings cache file."
            )
        }
    }


    /**
     * Builds a CommentaryBinding whose seven slots hold providers over the Dependencies payload; a
     * null payload throws IllegalStateException naming that class.
     */
    fun createComponent(): CommentaryBinding  {
        val module =
            (payload as Dependencies?) ?: throw IllegalStateException(
                Dependencies::class.java.canonicalName+ " must be set"
            )
        val component = CommentaryBinding()
        // DoubleCheck.provider caches the first value it returns, so first, second and each
        // combined slot hand out one shared instance.
        component.first = DoubleCheck.provider(
            DependencyProvider(
                module,
                0
            )
        )
        component.second = DoubleCheck.provider(
            DependencyProvider(
                module,
                2
            )
        )
        // third is not wrapped in DoubleCheck, so it is not cached that way.
        component.third =
            DependencyProvider(module, 1)
        // The combined providers read first, second and third, so those slots must be filled
        // before these lines; the four combined slots differ only in the selector passed last.
        component.fourth =
            DoubleCheck.provider(
                CombinedProvider(
                    component.first as Provider,
                    component.second as Provider,
                    component.third as DependencyProvider,
                    4
                )
            )
        component.fifth = DoubleCheck.provider(
            CombinedProvider(
                component.first as Provider,
                component.second as Provider,
                component.third as DependencyProvider,
                5
            )
        )
        component.sixth = DoubleCheck.provider(
            CombinedProvider(
                component.first as Provider,
                component.second as Provider,
                component.third as DependencyProvider,
                2
            )
        )
        component.seventh = DoubleCheck.provider(
            CombinedProvider(
                (component.first )as Provider,
                (component.second )as Provider,
                component.third as DependencyProvider,
                3
            ))
        return component
    }

    fun createNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? = null

    fun findFocus(focus: Int): AccessibilityNodeInfoCompat? = null

    /**
     * Returns the view's on-screen position and size as JSON; a null view gives all-zero bounds.
     */
    override fun getState(view: View?): JSONObject? {
        return when (view) {
            null -> {
                BoundsJson.create(0, 0, 0, 0)
            }
            else -> {
                val viewWidth = view.width
                val viewHeight = view.height
                // The location is written into the shared two-slot array from kind 3, so every
                // call overwrites the previous result, and x and y are read right after.
                view.getLocationOnScreen( (payload as IntArray))
                val x = (payload as IntArray)[0]
                val y = (payload as IntArray)[1]
                BoundsJson.create(x, y, viewWidth, viewHeight)
            }
        }
    }

    /**
     * Hands each child of a ViewGroup to the TreeWalker, passing this as the state provider; a
     * view that is not a ViewGroup has no children and returns at once.
     */
    override fun visitChildren(
        v: View?, parentState: JSONObject?, root: ViewCallback?,
        sortByPriority: Boolean, isBottomUp: Boolean
    ) {
        val parent = v as? ViewGroup ?: return
        when (sortByPriority) {
            true -> {
                // Visit children grouped by ascending z value
                val viewsWithSameZIndex = HashMap<Float, ArrayList<View>>()
                // Children are grouped by z, and within a group they keep their index order.
                for (i in 0 until parent.childCount) {
                    val child = parent.getChildAt(i)
                    val z = child.z
                    val views =
                        viewsWithSameZIndex.getOrPut(z) { ArrayList() };
                    views.add(child);
                }
                // Groups are visited in ascending z; for example children with z 2, 0, 2 are
                // visited as child 1, then child 0, then child 2.
                val sortedZIndices = viewsWithSameZIndex.keys.sorted()
                for (zIndex: Float in sortedZIndices) {
                    val views = viewsWithSameZIndex[zIndex]
                    for (i in views!!.indices) {
                        val child = views[i]
                        (root as TreeWalker).visit(child, this, parentState, isBottomUp);
                    }
                }
            }
            else -> {
                // Without sorting, children are visited in plain index order.
                for (i in 0 until parent.childCount) {
                    val child = parent.getChildAt(i)
                    (root as TreeWalker).visit(child, this, parentState, isBottomUp);
                }
            }
        }
    }


    /**
     * Delegates to the payload supplier and throws NullPointerException if it returns null; a
     * non-null result of another type fails at the cast.
     */
    override fun provide(): Any  {
        val instance = (payload as InstanceSupplier).provide() as com.google.android.play.core.appupdate.e_2?
        instance ?: throw NullPointerException(
            "Cannot return null from a non-@Nullable @Provides method")
        return instance
    }


    /**
     * Two-level lookup in the kind-28 map, first by descriptor and then by key; it returns null if
     * either level has no entry.
     */
    public fun findCachedSerializer(descriptor: kotlinx.serialization.descriptors.SerialDescriptor, key: kotlinx.serialization.json.internal.DescriptorSchemaCache.Key)
            = (payload as ConcurrentHashMap<Any, Map<Any, Any>>)[descriptor]?.get(key)

    /**
     * Returns a handler on the main looper whose messages are asynchronous where possible.
     */
    private fun createMainHandler() = Looper.getMainLooper().let {
        // From API 28, HandlerCompat.createAsync makes the asynchronous handler directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)  androidx.core.os.HandlerCompat.createAsync(it)
        else {
            try {
                // Below API 28, the three-argument Handler constructor is found by reflection and
                // called with a null callback and async set to true.
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class
                            .java,
                        Boolean::class
                            .javaPrimitiveType!!
                    )
                    .newInstance(it, null, true)
            } catch (e: IllegalAccessException) {
                // On failure to find or call the constructor, a plain synchronous main-looper
                // Handler is returned instead; the two branches below do the same.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(it)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(it)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(it)
            } catch (e: InvocationTargetException) {
                // An error thrown inside the constructor is rethrown as is when unchecked; any
                // other cause is wrapped in RuntimeException.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                } else if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
    }
}


}
