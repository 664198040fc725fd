/*
 * Binds and unbinds the sixteen views of AnnouceFragment_2 by hand, following the ButterKnife
 * pattern. The constructor looks up each view in the inflated source by id and assigns it straight
 * into the fragment's package-visible fields, so those field names and types must stay in step
 * with the fragment and its layout. unbind later clears the same fields so the fragment stops
 * holding the views.
 */
package cn.norvedex.app.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norvedex.R;

public class AnnouceFragment_2_ViewBinding implements Unbinder {
    private AnnouceFragment_2 target;

    /**
     * Must run on the main thread. Each lookup throws if the id is absent from the layout or the
     * view is not of the given class, and the quoted field text names the offending field in that
     * error.
     */
    @UiThread
    public AnnouceFragment_2_ViewBinding(AnnouceFragment_2 target, View source) {
        this.target = target;

        target.ivAir = Utils.findRequiredViewAsType(source, R.id.iv_air, "field 'ivAir'", ImageView.class);
        target.tvAirName = Utils.findRequiredViewAsType(source, R.id.tv_air_name, "field 'tvAirName'", TextView.class);
        target.deTemperature = Utils.findRequiredViewAsType(source, R.id.de_temperature, "field 'deTemperature'", TextView.class);
        target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
        target.tvDepName = Utils.findRequiredViewAsType(source, R.id.tv_dep_name, "field 'tvDepName'", TextView.class);
        target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.arrTemperature = Utils.findRequiredViewAsType(source, R.id.arr_temperature, "field 'arrTemperature'", TextView.class);
        target.tvArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tvArrive'", TextView.class);
        target.tvArrName = Utils.findRequiredViewAsType(source, R.id.tv_arr_name, "field 'tvArrName'", TextView.class);
        target.deWeather = Utils.findRequiredViewAsType(source, R.id.de_weather, "field 'deWeather'", TextView.class);
        target.arrWeather = Utils.findRequiredViewAsType(source, R.id.arr_weather, "field 'arrWeather'", TextView.class);
        target.flightView = Utils.findRequiredViewAsType(source, R.id.flight_view, "field 'flightView'", LinearLayout.class);
        target.tvCheng = Utils.findRequiredViewAsType(source, R.id.tv_cheng, "field 'tvCheng'", TextView.class);
        target.tv_plan_text = Utils.findRequiredViewAsType(source, R.id.tv_plan_text, "field 'tv_plan_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnouceFragment_2 target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so after the first call this binding cannot
        // unbind again.
        this.target = null;

        // Every field set in the constructor is nulled here; any view added there must also be
        // cleared here.
        target.ivAir = null;
        target.tvAirName = null;
        target.deTemperature = null;
        target.tvPlan = null;
        target.tvDepName = null;
        target.tvPlanTime = null;
        target.tvStatus = null;
        target.tvLocation = null;
        target.arrTemperature = null;
        target.tvArrive = null;
        target.tvArrName = null;
        target.deWeather = null;
        target.arrWeather = null;
        target.flightView = null;
        target.tvCheng = null;
        target.tv_plan_text = null;
    }
}
