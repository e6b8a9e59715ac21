/*
 * Bundles many small platform and library hooks in one object, where `type` picks what `get` and
 * `createCollection` return. The networking methods build Retrofit services on clients from
 * createHttpClient and store them in ApiRegistry statics, so later calls reuse them; getDatabase
 * does the same with AppDB.instance. selectTracks turns track groups into selections by stepping
 * each group's bitrate estimate upward in log-weighted order. Many other overrides give fixed
 * answers: empty handlers, null or false results, new bitmaps and collections, and extractors or
 * retrievers fed from a ByteBuffer.
 */
package app.media

import app.net.RetrofitBuilder
import playback.trackselection.BaseTrackSelection
import playback.trackselection.TrackGroupInfo
import playback.trackselection.TrackSelection
import com.google.gson.GsonBuilder
import androidx.media3.extractor.DiscardingTrackOutput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.SeekMap
import com.bumptech.glide.load.engine.cache.DiskCache
import app.factory.DefaultValue
import app.factory.SuppliedValue
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult
import app.factory.BoundedCache
import app.factory.CollectionFactory
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableList.Builder as ImmutableListBuilder
import com.google.common.collect.MultimapBuilder
import com.google.common.collect.Ordering
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection.AdaptationCheckpoint
import app.net.SingleTypeAdapterFactory
import app.net.LenientIntAdapter
import com.google.gson.reflect.TypeToken
import app.api.ApiRegistry
import app.api.ApiService
import app.api.AuthInterceptor
import app.api.OpenSubtitlesService
import app.api.ServiceApi
import app.net.HttpClient
import app.net.HttpClientBuilder
import com.bumptech.glide.load.Key
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions
import java.util.function.Supplier
import app.factory.NoOpObject
import app.factory.NamedValueSink
import app.glide.CacheFileStore
import okhttp3.Interceptor as RequestInterceptor
import app.net.Timeouts
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Path
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import androidx.room.Room
import app.glide.ByteBufferDataSource
import app.glide.RetrieverInitializer
import app.factory.ObjectFactory
import com.fendenix.db.AppDB
import di.AppContainer
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import android.os.Build
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.KeyStore
import java.security.SecureRandom
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.OkHostnameVerifier
import okhttp3.logging.HttpLoggingInterceptor.Level
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import androidx.media3.common.util.Log
import retrofit2.converter.gson.GsonConverterFactory
import app.glide.DecoderBitmapPool

/**
 * `type` is fixed at construction and read only by `get` (2 selects the shared default) and
 * `createCollection` (10 and 11 select map types); other values fall to each method's else branch.
 */
class AppFactory(@JvmField val type: Int) : MediaCodecListCompat, ExtractorInitializer, VersionPolicy, ExtractorOutput, CollectionFactory,
    Supplier<Any>, DecoderBitmapPool, NamedValueSink, CacheFileStore, SuccessContinuation, RetrieverInitializer, ObjectFactory, AppContainer {

    companion object {
        /**
         * Static slot for a shared factory; it starts as null.
         */
        @JvmField
        var instance: AppFactory? = null

        /**
         * Builds a path of a single straight segment from the start point to the end point, with
         * no close.
         */
        @JvmStatic
        fun createLinePath(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float
        ): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        /**
         * Each call builds a new client. Caller interceptors come first and the logging
         * interceptor is always added last, so it sees requests after they have changed them. Any
         * failure, including an item in the list that is not an OkHttp Interceptor, is rethrown
         * wrapped in a RuntimeException.
         */
        @JvmStatic
        fun createHttpClient(interceptors: List<*>?): HttpClient {
            try {
                val logging = LoggingInterceptor()
                // Logging level NONE keeps the interceptor in the chain but records nothing.
                logging.level = Level.NONE

                val clientBuilder = HttpClientBuilder()

                // The comparison is exact and case-sensitive; on a model matching that string the
                // builder keeps its own socket and host name settings.
                if (!Build.MODEL.equals("AFTB", ignoreCase = false)) {
                    // The platform's trusted certificates, and below OkHttp's own host name check.
                    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    // A null KeyStore makes the factory load the platform's default trust store.
                    trustManagerFactory.init(null as KeyStore?)
                    val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
                    val sslContext: SSLContext = SSLContext.getInstance("SSL")
                    sslContext.init(null, trustManagers, SecureRandom())
                    val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

                    // The first trust manager is cast to X509TrustManager; the socket factory and
                    // manager are passed together so they come from the same SSL context.
                    clientBuilder.sslSocketFactory(sslSocketFactory, (trustManagers[0] as X509TrustManager))
                    clientBuilder.hostnameVerifier = OkHostnameVerifier
                }

                if (interceptors != null) {
                    for (item in interceptors) {
                        clientBuilder.interceptors.add(item as RequestInterceptor)
                    }
                }

                clientBuilder.interceptors.add(logging)
                // Read timeout of 10 seconds, converted to milliseconds before it is stored on the
                // builder.
                clientBuilder.readTimeout = Timeouts.toMillis(10L, TimeUnit.SECONDS)

                return HttpClient(clientBuilder)
            } catch (e: java.lang.Exception) {
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Returns the process-wide Room database, building it on first use. The unlocked read serves
     * the common case; the second read inside the lock makes a caller that waited reuse a database
     * built meanwhile.
     */
    fun getDatabase(context: Context): AppDB {
        val existing = AppDB.instance
        if (existing != null) {
            return existing
        }
        return synchronized(this) {
            AppDB.instance ?: run {
                // The application context is used so the database does not keep a shorter-lived
                // context such as an Activity alive.
                val applicationContext = context.applicationContext
                if ("stream_data".isBlank()) {
                    throw IllegalArgumentException(
                        "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
                    )
                }
                val database = Room.databaseBuilder(applicationContext, AppDB::class.java, "stream_data").build()
                // Stored before returning so later calls take the fast path at the top.
                AppDB.instance = database
                database
            }
        }
    }

    /**
     * Seek information from the extractor is ignored.
     */
    override fun seekMap(seekMap: SeekMap) {}

    /**
     * The cached service is reused only when the base URL matches the last one built. Example:
     * createApi(a) builds, createApi(b) replaces it, and a second createApi(b) returns the
     * replacement without building.
     */
    override fun createApi(url: String): ApiService {
        if (ApiRegistry.apiService != null && ApiRegistry.baseUrl == url) {
            return ApiRegistry.apiService!!
        }
        return synchronized(this) {
            // The URL is recorded before the service is built; the match check at the top compares
            // against it.
            ApiRegistry.baseUrl = url

            val retrofit = RetrofitBuilder(5)
            retrofit.baseUrl(url)

            val gsonBuilder = GsonBuilder()
            // The custom adapter is bound to the primitive Int type token, so int fields in
            // responses are converted by LenientIntAdapter instead of Gson's default.
            gsonBuilder.registerTypeAdapterFactory(
                SingleTypeAdapterFactory(
                    TypeToken.get(Int::class.javaPrimitiveType),
                    LenientIntAdapter(1),
                    2
                )
            )
            val gson = gsonBuilder.create()

            retrofit.converterFactories.add(GsonConverterFactory.create(gson))

            retrofit.client = createHttpClient(null)
            val apiService: ApiService = retrofit.build().create(ApiService::class.java)

            ApiRegistry.apiService = apiService
            apiService
        }
    }

    /**
     * Builds the OpenSubtitles service once and keeps it in ApiRegistry; its client gets an
     * AuthInterceptor, placed ahead of the logging interceptor.
     */
    fun getOpenSubtitlesApi(): OpenSubtitlesService {
        val existing = ApiRegistry.openSubtitlesService
        if (existing != null) {
            return existing
        }
        return synchronized(this) {
            val retrofit = RetrofitBuilder(5)
            retrofit.baseUrl("https://api.opensubtitles.com/api/v1/")
            retrofit.converterFactories.add(GsonConverterFactory.create())

            retrofit.client = createHttpClient(listOf(AuthInterceptor()))

            val openSubtitlesService: OpenSubtitlesService =
                retrofit.build().create(OpenSubtitlesService::class.java)
            ApiRegistry.openSubtitlesService = openSubtitlesService
            openSubtitlesService
        }
    }

    override fun clearMemory() {}

    /**
     * No codec feature is reported as required.
     */
    override fun isFeatureRequired(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    /**
     * Nothing is ever stored, so every lookup misses.
     */
    override fun getCacheFile(key: Key): File? {
        return null
    }

    override fun codecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    /**
     * Index is expected in 0 until codecCount().
     */
    override fun codecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun trimMemory(level: Int) {}

    /**
     * The writer is never invoked, so no cache file is written.
     */
    override fun putCacheFile(key: Key, listener: DiskCache.Writer) {}

    /**
     * Type 2 returns the shared DefaultValue; every other type gets a new SuppliedValue on each
     * call.
     */
    override fun get(): Any {
        return when (type) {
            2 -> DefaultValue.instance
            else -> SuppliedValue(1)
        }
    }

    /**
     * Selection is 0 when neither side has the module, -1 (local) when the local version is at
     * least the remote one, and 1 (remote) otherwise. Example: local 3, remote 5 gives 1; local 5,
     * remote 5 gives -1.
     */
    override fun selectModule(context: Context, moduleId: String, versions: IVersions): SelectionResult {
        val info = SelectionResult()
        info.localVersion = versions.getLocalVersion(context, moduleId)
        // Only query the remote version with the flag set when nothing is available locally
        val remote = if (info.localVersion != 0) {
            versions.getRemoteVersion(context, moduleId, false)
        } else {
            versions.getRemoteVersion(context, moduleId, true)
        }
        info.remoteVersion = remote
        val local = info.localVersion
        if (local == 0 && remote == 0) {
            info.selection = 0
        } else if (local >= remote) {
            info.selection = -1
        } else {
            info.selection = 1
        }
        return info
    }

    /**
     * Always allocates a new bitmap; nothing is reused from a pool.
     */
    override fun getBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * The source must be a ByteBuffer, otherwise the cast throws ClassCastException.
     */
    override fun initializeRetriever(retriever: MediaMetadataRetriever, source: Any) {
        val buffer = source as ByteBuffer
        retriever.setDataSource(ByteBufferDataSource(buffer))
    }

    override fun label(): String? {
        return null
    }

    override fun clearCache() {}

    override fun isFeatureSupported(
        feature: String,
        mimeType: String,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        // True only for the pair secure-playback and video/avc; any other feature or MIME type
        // gives false.
        return "secure-playback" == feature && "video/avc" == mimeType
    }

    override fun onValue(name: String, value: Long) {}

    /**
     * Each call returns a new output that drops all samples, so extracted media data is not kept.
     */
    override fun track(id: Int, trackType: Int): TrackOutput {
        return DiscardingTrackOutput()
    }

    override fun getDirtyBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Returned bitmaps are recycled at once, so a caller must not touch a bitmap after handing it
     * here.
     */
    override fun putBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Ignores the incoming result and continues with an already completed task holding true.
     */
    override fun then(result: Any?): Task {
        return Tasks.forResult(true)
    }

    override fun endTracks() {}

    override fun create(): Any {
        return NoOpObject()
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, source: Any) {
        val buffer = source as ByteBuffer
        extractor.setDataSource(ByteBufferDataSource(buffer))
    }

    /**
     * Type 10 gives a ConcurrentHashMap, 11 a BoundedCache and any other value an ArrayDeque, each
     * a new instance per call.
     */
    override fun createCollection(): Any {
        return when (type) {
            10 -> ConcurrentHashMap<Any, Any>()
            11 -> BoundedCache<Any, Any>()
            else -> ArrayDeque<Any>()
        }
    }

    /**
     * Returns one selection per group index: null for a null or empty group, a single-track
     * selection for one track, and a multi-track selection otherwise. Estimates are passed to
     * BaseTrackSelection.accumulate after the start, after each upward step and after the final
     * doubling.
     */
    fun selectTracks(trackGroups: Array<TrackGroupInfo?>): Array<TrackSelection?> {
        val allTrackScoreSums = ArrayList<ImmutableListBuilder<AdaptationCheckpoint>?>()

        // Groups with more than one track get a list of score sums
        for (i in trackGroups.indices) {
            val info: TrackGroupInfo? = trackGroups[i]
            if (info != null && info.tracks.size > 1) {
                val builder = ImmutableList.builder<AdaptationCheckpoint>()
                // Each multi-track builder starts with a checkpoint at zero.
                builder.add(AdaptationCheckpoint(0L, 0L))
                allTrackScoreSums.add(builder)
            } else {
                allTrackScoreSums.add(null)
            }
        }

        val groupCount = trackGroups.size
        val allTracksBitrates = arrayOfNulls<LongArray>(groupCount)
        for (i in trackGroups.indices) {
            val info: TrackGroupInfo? = trackGroups[i]
            if (info == null) {
                allTracksBitrates[i] = LongArray(0)
            } else {
                val tracks = info.tracks
                val bitrates = LongArray(tracks.size)
                for (j in tracks.indices) {
                    val bitrate = info.group.formats[tracks[j]].bitrate.toLong()
                    // A bitrate of -1 (the media library's value for unknown) counts as 0. Sorting
                    // afterwards means indices below refer to positions in ascending bitrate
                    // order, not to track order.
                    bitrates[j] = if (bitrate == -1L) 0L else bitrate
                }
                allTracksBitrates[i] = bitrates
                Arrays.sort(allTracksBitrates[i])
            }
        }

        // Start every group at its lowest bitrate
        val selectedTrackIndices = IntArray(groupCount)
        val estimates = LongArray(groupCount)
        for (i in 0 until groupCount) {
            val bitrates = allTracksBitrates[i]!!
            // Null groups have an empty bitrate array and get estimate 0.
            estimates[i] = if (bitrates.isEmpty()) 0L else bitrates[0]
        }
        BaseTrackSelection.accumulate(allTrackScoreSums, estimates)

        // Weight each step between neighbouring bitrates by its place on a log scale
        val weightTable = MultimapBuilder.treeKeys(Ordering.natural<Double>()).arrayListValues().build<Double, Int>()
        for (i in 0 until groupCount) {
            val bitrates = allTracksBitrates[i]!!
            if (bitrates.size > 1) {
                val logBitrates = DoubleArray(bitrates.size)
                for (j in bitrates.indices) {
                    val bitrate = bitrates[j]
                    logBitrates[j] = if (bitrate == -1L) 0.0 else Math.log(bitrate.toDouble())
                }
                val last = bitrates.size - 1
                val difference = logBitrates[last] - logBitrates[0]
                for (j in 0 until last) {
                    // Weight is the midpoint of two neighbouring log bitrates, scaled to the
                    // group's log range. Example: 100000, 200000, 400000 bit/s give weights 0.25
                    // and 0.75. Equal lowest and highest bitrates give 1.0.
                    val relativeLocation = (logBitrates[j] + logBitrates[j + 1]) * 0.5
                    weightTable.put(
                        if (difference == 0.0)
                            1.0
                        else
                            (relativeLocation - logBitrates[0]) / difference, i
                    )
                }
            }
        }

        // Step groups up in order of weights
        val order = ImmutableList.copyOf(weightTable.values())
        for (k in 0 until order.size) {
            val group = order.get(k) as Int
            // A group with n bitrates appears n - 1 times in the order, so its index climbs from 0
            // to exactly its last position and never past the array end.
            val newTrack = ++selectedTrackIndices[group]
            estimates[group] = allTracksBitrates[group]!![newTrack]
            BaseTrackSelection.accumulate(allTrackScoreSums, estimates)
        }

        // Double the estimate for all adaptive groups
        for (i in trackGroups.indices) {
            if (allTrackScoreSums[i] != null) {
                // Only groups holding a builder, those with more than one track, are doubled; the
                // others keep their estimate.
                estimates[i] *= 2L
            }
        }
        BaseTrackSelection.accumulate(allTrackScoreSums, estimates)

        val scoreSums = ImmutableList.builder<ImmutableList<AdaptationCheckpoint>>()
        for (i in 0 until allTrackScoreSums.size) {
            val sum = allTrackScoreSums[i]
            // Groups without a builder get an empty list, so indices in allTrackScores match
            // trackGroups.
            scoreSums.add(if (sum == null) ImmutableList.of() else sum.build())
        }
        val allTrackScores = scoreSums.build()

        val qualityTracks = arrayOfNulls<TrackSelection>(trackGroups.size)
        for (i in trackGroups.indices) {
            val info: TrackGroupInfo = trackGroups[i] ?: continue
            val tracks = info.tracks
            if (tracks.isEmpty()) {
                continue
            }
            val selection: BaseTrackSelection
            if (tracks.size == 1) {
                selection = BaseTrackSelection(info.group, tracks[0])
            } else {
                val trackScores = allTrackScores.get(i) as ImmutableList<*>
                selection = BaseTrackSelection(info.group, tracks)
                if (AdaptiveTrackSelection.DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS < AdaptiveTrackSelection.DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS) {
                    Log.w(
                        "AdaptiveTrackSelection",
                        "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs"
                    )
                }
                ImmutableList.copyOf(trackScores)
            }
            qualityTracks[i] = selection
        }
        return qualityTracks
    }

    /**
     * Built once with the plain client and kept in ApiRegistry; later calls return the stored
     * service.
     */
    override fun getServiceApi(): ServiceApi {
        val existing = ApiRegistry.serviceApi
        if (existing != null) {
            return existing
        }
        return synchronized(this) {
            val retrofit = RetrofitBuilder(5)
            retrofit.baseUrl("https://backend.example")
            retrofit.converterFactories.add(GsonConverterFactory.create())

            retrofit.client = createHttpClient(null)
            val serviceApi: ServiceApi = retrofit.build().create(ServiceApi::class.java)
            ApiRegistry.serviceApi = serviceApi
            serviceApi
        }
    }
}
