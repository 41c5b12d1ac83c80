/*
 * Shows online orders as clustered markers on a Google map and lets the user pick one to see its
 * details in a sliding bottom panel. onCreateView builds the tabs and the panel, then asks for the
 * map asynchronously. onMapReady sets up a ClusterManager with CustomRenderer and refills the
 * markers each time viewModel.clusterResults emits, taking the marker list chosen by initialTab.
 * The current pick lives in viewModel.selectedItem; the item-click, map-click and cluster-render
 * paths all swap its marker between the plain and highlighted icons. The device position from the
 * fused location client is drawn as its own marker, which is recreated after every map clear.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import app.binding2.OrdersMapBinding
import app.onlineorders.BaseOnlineOrdersGoogleMapFragment
import app.onlineorders.OnlineOrderClusterItem
import app.onlineorders.OnlineOrdersGoogleMapFragmentArgs
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.utils.dialPhone
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.tabs.TabLayout
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.utils.dialPhone

/**
 * The fragment is its own map, cluster and location callback, so every listener registered in
 * onMapReady points back to this instance.
 */
class OnlineOrdersGoogleMapFragment : BaseOnlineOrdersGoogleMapFragment(), OnMapReadyCallback,
    GoogleMap.OnMapClickListener, LocationSource.OnLocationChangedListener,
    ClusterManager.OnClusterClickListener<OnlineOrderClusterItem>,
    ClusterManager.OnClusterItemClickListener<OnlineOrderClusterItem> {
    internal lateinit var binding: OrdersMapBinding
    /**
     * Stays null until onMapReady runs; methods that use googleMap!! must only run after that.
     */
    internal var googleMap: GoogleMap? = null
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Created in onMapReady with a CustomRenderer, which the casts of clusterManager!!.renderer to
     * CustomRenderer rely on.
     */
    internal var clusterManager: ClusterManager<OnlineOrderClusterItem>? = null
    /**
     * Copied from the navigation args. 0 shows results.markers, while 1 or 2 shows
     * results.remainingMarkers. Tab clicks do not change it.
     */
    internal var initialTab: Int = 0
    /**
     * Set back to null whenever the observer clears the map, so onLocationChanged adds a fresh
     * marker instead of moving a removed one.
     */
    internal var locationMarker: Marker? = null
    internal val viewModel by viewModels<OnlineOrdersMapViewModel>()
    private val args: OnlineOrdersGoogleMapFragmentArgs by navArgs()
    
    internal var isFirstRun = true
    /**
     * Fallback camera target used when there is no usable last location. refreshLastLocation also
     * compares the camera target against it.
     */
    internal val defaultLocation = LatLng(55.754028, 37.617985)
    
    /**
     * Rasterizes a drawable at its intrinsic size into an ARGB_8888 bitmap so it can serve as a
     * marker icon. An unknown resource id throws because of the !!.
     */
    internal fun createIcon(id: Int): BitmapDescriptor? {
        val vectorDrawable = ContextCompat.getDrawable(requireContext(), id)!!
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        val bm = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        vectorDrawable.draw(Canvas(bm))
        return BitmapDescriptorFactory.fromBitmap(bm)
    }
    
    /**
     * Fits the camera to every item in the cluster with 200 px of padding. Any exception from
     * building or animating the camera is swallowed. Returning true consumes the click.
     */
    override fun onClusterClick(p0: Cluster<OnlineOrderClusterItem>?): Boolean {
        p0?.let {
            val builder: LatLngBounds.Builder = LatLngBounds.builder()
            for (item in p0.items) {
                builder.include(item.position)
            }
            val bounds: LatLngBounds = builder.build()
            try {
                val camera = CameraUpdateFactory.newLatLngBounds(bounds, 200)
                googleMap?.animateCamera(camera)
            } catch (e: Exception) {
            }
        }
        return true
    }
    
    /**
     * Clicking the item that is already selected returns early. Otherwise the old marker gets the
     * plain icon back, the new one is highlighted, its container is posted, and a hidden panel is
     * opened. Returning false lets the map's default marker-click behaviour run.
     */
    override fun onClusterItemClick(p0: OnlineOrderClusterItem?): Boolean {
        val newItem = p0
        
        if (viewModel.selectedItem != null && viewModel.selectedItem == newItem) return false
        
        val renderer = clusterManager!!.renderer as CustomRenderer
        if (viewModel.selectedItem != null) {
            renderer.getMarker(viewModel.selectedItem).setIcon(createIcon(R.drawable.ic_map_order))
        }
        viewModel.selectedItem = newItem
        
        // Posting defers the scroll until after the next layout, so scrolling to the bottom uses
        // the updated content height.
        binding.scrollView.post(Runnable {
            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        })
        
        if (binding.bottomContainer.visibility == View.VISIBLE) binding.hintLabel.performClick()
        if (binding.rightContainer.visibility == View.VISIBLE) binding.emptyLabel.performClick()
        
        renderer.getMarker(newItem).setIcon(createIcon(R.drawable.ic_map_order_location))
        
        // Throws if the clicked item or its container is null.
        val containerData = newItem?.container!!
        viewModel.selectedContainer.postValue(containerData)
        
        // Only a hidden panel is raised, to COLLAPSED. The bottom map padding is set to the panel
        // height so the map's controls and centre stay above it; an already open panel keeps its
        // padding.
        if (binding.slidingPanel.panelState == SlidingUpPanelLayout.PanelState.HIDDEN) {
            binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            googleMap!!.setPadding(0, 0, 0, binding.slidingPanel.panelHeight)
        }
        return false
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrdersMapBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        initialTab = args.selectedTab
        // Tab position 0 sets viewModel.isMine to true and position 1 sets it to false. Other
        // positions change nothing.
        class TabSelectionListener(private val fragment: OnlineOrdersGoogleMapFragment) :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        fragment.viewModel.isMine = true
                    }
                    1 -> {
                        fragment.viewModel.isMine = false
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }
        // The listener is registered before the tabs are added. TabLayout selects the first tab
        // added to an empty layout, so the listener already fires for tab 0.
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
        locationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        binding.tabLayout.addTab(binding.tabLayout.newTab().apply {
            text = getString(R.string.my_orders)
        })
        binding.tabLayout.addTab(binding.tabLayout.newTab().apply {
            text = getString(R.string.new_orders)
        })
        // The panel starts hidden. An anchor point of 0.5 lets it stop halfway up.
        binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        binding.slidingPanel.coveredFadeColor = Color.TRANSPARENT
        binding.slidingPanel.anchorPoint =  0.5f

        // Both 1 and 2 select the second tab. Any other value keeps the first tab selected by
        // addTab.
        when (initialTab) {
            0 -> binding.tabLayout.getTabAt(0)?.select()
            1, 2 -> binding.tabLayout.getTabAt(1)?.select()
        }
        
        // Assumes R.id.map is a SupportMapFragment in the child manager. getMapAsync calls
        // onMapReady later.
        val mapFragment = childFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        
        
        return binding.root
    }
    
    /**
     * Moves the existing location marker, or adds one with the user icon if there is none. In this
     * class it is called only from refreshLastLocation.
     */
    override fun onLocationChanged(location: Location) {
        if (locationMarker != null && location != null) {
            locationMarker?.position = LatLng(location.latitude, location.longitude)
        } else if (location != null) {
            locationMarker = googleMap!!.addMarker(MarkerOptions().position(LatLng(location.latitude, location.longitude)).icon(createIcon(R.drawable.ic_map_user_locations)))
        }
    }
    
    /**
     * Hides a collapsed or anchored panel and clears the map padding; an expanded panel is left as
     * it is. Any selected marker gets its plain icon back and the selection is cleared.
     */
    override fun onMapClick(p0: LatLng) {
        if (binding.slidingPanel.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED || binding.slidingPanel.panelState == SlidingUpPanelLayout.PanelState.ANCHORED) {
            binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
            googleMap!!.setPadding(0, 0, 0, 0)
        }
        
        if (viewModel.selectedItem != null) {
            val renderer = clusterManager!!.renderer as CustomRenderer
            renderer.getMarker(viewModel.selectedItem).setIcon(createIcon(R.drawable.ic_map_order))
            viewModel.selectedItem = null
        }
    }
    
    override fun onMapReady(p0: GoogleMap) {
        googleMap = p0
        p0.setOnMapClickListener(this)
        p0.uiSettings.isZoomControlsEnabled = true
        p0.uiSettings.isMyLocationButtonEnabled = true
        
        clusterManager = ClusterManager<OnlineOrderClusterItem>(requireContext(), p0)
        clusterManager!!.renderer = CustomRenderer(requireContext(), p0, clusterManager!!)
        clusterManager!!.setOnClusterClickListener(this)
        clusterManager!!.setOnClusterItemClickListener(this)
        
        // Routes marker clicks and camera-idle events to the ClusterManager, which dispatches to
        // the cluster and item listeners above and re-clusters after camera moves.
        p0.setOnMarkerClickListener(clusterManager)
        p0.setOnCameraIdleListener(clusterManager)
        
        // Each emission resets everything: it hides secondaryButton, drops the selection and the
        // posted container, and removes all markers and items. It then asks for the location again
        // so the user marker comes back.
        viewModel.clusterResults.observe(viewLifecycleOwner) { results ->
            binding.secondaryButton.visibility = View.GONE
            locationMarker = null
            viewModel.selectedItem = null
            viewModel.selectedContainer.postValue(null)
            // GoogleMap.clear removes every marker, the location marker included, which is why
            // locationMarker was set to null first.
            p0.clear()
            clusterManager!!.clearItems()
            refreshLastLocation()
            when (initialTab) {
                0 -> {
                    clusterManager!!.addItems(results.markers)
                }
                1, 2 -> {
                    clusterManager!!.addItems(results.remainingMarkers)
                }
            }
            // Both branches re-cluster. An open panel is hidden first because the selection it
            // showed was just reset.
            if (binding.slidingPanel.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED|| binding.slidingPanel.panelState == SlidingUpPanelLayout.PanelState.ANCHORED) {
                binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
                p0.setPadding(0, 0, 0, 0)
                clusterManager!!.cluster()
            } else {
                clusterManager!!.cluster()
            }
        }
        
        val activity = requireActivity() // Get a reference to the activity
        // The callback given to setupLocationUpdate runs refreshLastLocation again.
        val locationHelper = LocationSettingsHelper(activity)
        locationHelper.setupLocationUpdate {
            refreshLastLocation()
        } // Query device location
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each errorMessage3 event value is passed to dialPhone along with the activity.
        viewModel.errorMessage3.observe(viewLifecycleOwner, EventObserver {
            dialPhone(requireActivity(), it)
        })
        // Only the presence of the "refresh" key counts, not its value. reloadData runs in
        // viewModelScope, and its new results come back through the clusterResults observer.
        setFragmentResultListener("RefreshResult") { _, bundle ->
            val result = bundle.containsKey("refresh")
            if (result) 
                viewModel.viewModelScope.launch { viewModel.reloadData() } 
        }
    }
    
    @SuppressLint("MissingPermission")
    internal fun refreshLastLocation() {
        try {
            locationClient?.lastLocation?.addOnCompleteListener(requireActivity()) {
                if (it.isSuccessful) {
                    val locationToUse: LatLng
                    // Falls back to defaultLocation when the result is null, when it is the first
                    // run and the latitude is 0.0, or when the longitude is 0.0. Otherwise it uses
                    // the reported coordinates.
                    if (it.result == null || isFirstRun && it.result?.latitude == 0.0 || it.result?.longitude == 0.0) locationToUse = defaultLocation
                    else locationToUse = LatLng(it.result?.latitude ?: 0.0, it.result?.longitude ?: 0.0)
                    
                    // Moves the camera at zoom 16 only while it still points at defaultLocation,
                    // or while there is no location marker and the camera is elsewhere. For
                    // example, after a reload clears locationMarker, the camera jumps back to the
                    // device position; later refreshes with a marker present leave the user's
                    // panning alone.
                    if (googleMap!!.cameraPosition.target == defaultLocation || (locationMarker == null && googleMap!!.cameraPosition.target != locationToUse)) googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(locationToUse, 16f))
                    
                    // A null result skips the marker update.
                    it.result?.let { location -> onLocationChanged(location) }
                }
            }
        } catch (e: SecurityException) {
            e.message
        }
    }
    
    /**
     * Declared as an inner class so it can reach createIcon, binding and the view model of the
     * fragment.
     */
    private inner class CustomRenderer(
        context: Context,
        map: GoogleMap,
        clusterManager: ClusterManager<OnlineOrderClusterItem>,
    ) : DefaultClusterRenderer<OnlineOrderClusterItem>(context, map, clusterManager) {
        
        /**
         * Every single item first renders with the plain icon. The highlight is applied later
         * through getMarker.
         */
        override fun onBeforeClusterItemRendered(item: OnlineOrderClusterItem, markerOptions: MarkerOptions) {
            markerOptions.icon(createIcon(R.drawable.ic_map_order))
        }
        
        /**
         * Inflates the cluster circle layout and writes the item count into it. It then measures
         * the view, lays it out at its measured size and draws it into a bitmap used as the marker
         * icon.
         */
        override fun onBeforeClusterRendered(cluster: Cluster<OnlineOrderClusterItem>, markerOptions: MarkerOptions) {
            val numberClusterView = LayoutInflater.from(requireActivity()).inflate(R.layout.icon_map_cluster_circle, null) as FrameLayout
            val dotTv = numberClusterView.findViewById<View>(R.id.cluster_number) as TextView
            dotTv.text = cluster.size.toString()
            numberClusterView.measure(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            val bitmap = Bitmap.createBitmap(
                numberClusterView.measuredWidth,
                numberClusterView.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
    
            val canvas = Canvas(bitmap)
            numberClusterView.layout(0, 0, numberClusterView.measuredWidth, numberClusterView.measuredHeight)
            numberClusterView.draw(canvas)
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            
            // Drawing a cluster also hides an open panel and un-highlights the selected marker, so
            // re-clustering after a zoom drops the current selection.
            if (binding.slidingPanel.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED|| binding.slidingPanel.panelState == SlidingUpPanelLayout.PanelState.ANCHORED) {
                binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
                googleMap?.setPadding(0, 0, 0, 0)
                if (viewModel.selectedItem != null) {
                    val renderer = clusterManager?.renderer as CustomRenderer
                    renderer.getMarker(viewModel.selectedItem).setIcon(createIcon(R.drawable.ic_map_order))
                    viewModel.selectedItem = null
                }
            }
        }
        
        /**
         * Any group of two or more items draws as a numbered circle. For example, two nearby
         * orders show as one circle reading 2, while a lone order keeps its own marker.
         */
        override fun shouldRenderAsCluster(cluster: Cluster<OnlineOrderClusterItem>): Boolean {
            return cluster.size > 1
        }
    }
}
