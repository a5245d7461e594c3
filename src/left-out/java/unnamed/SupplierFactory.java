/*
 * Zero-argument supplier whose kind byte, fixed at construction, selects what invoke() returns.
 * Kinds 0 to 10 fetch or build assorted values: results of several Ol and P6 factories, a bl1 tied
 * to the OssLicensesNavKey singleton, a fresh cs5, an initial ys5 page state and an ol wrapping a
 * new PathMeasure. Kinds 11 and up delegate to Pb factory methods. Every call runs the selected
 * branch again, so kinds that use a constructor return a new object each time.
 */
package unnamed;

import android.graphics.PathMeasure;

import com.inmobi.media.Ol;
import com.inmobi.media.P6;
import com.ironsource.Pb;

import java.lang.annotation.Annotation;
import java.util.List;

public final class SupplierFactory implements b93 {
    public final byte kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Ol.k();
            case 1:
                String serialName = "com.elsavik.peepreader.line.ui.oss.OssLicensesNavKey";
                return new bl1(serialName, OssLicensesNavKey.INSTANCE, new Annotation[0]);
            case 2:
                return new cs5();
            case 3:
                return P6.a();
            case 4:
                return P6.c();
            case 5:
                return P6.e();
            case 6:
                return P6.b();
            case 7:
                return P6.d();
            case 8:
                return P6.f();
            case 9:
                // The list holds one ng8 built from 0 and cm2.a, and it is wrapped in a ys5 tagged
                // REFRESH with both following int arguments set to 0.
                List pages = j1a.D(new ng8(0, cm2.a));
                return new ys5(ol4.REFRESH, pages, 0, 0, nl4.d, null);
            case 10:
                return new ol(new PathMeasure());
            // The nested switch continues the numbering from 11. Any kind outside 0 to 28,
            // including negative byte values, reaches Pb.P0().
            default:
                switch (this.kind) {
                    case 11:
                        return Pb.H0();
                    case 12:
                        return Pb.b1();
                    case 13:
                        return Pb.L0();
                    case 14:
                        return Pb.N0();
                    case 15:
                        return Pb.U0();
                    case 16:
                        return Pb.K0();
                    case 17:
                        return Pb.Q0();
                    case 18:
                        return Pb.T0();
                    case 19:
                        return Pb.Y0();
                    case 20:
                        return Pb.M0();
                    case 21:
                        return Pb.W0();
                    case 22:
                        return Pb.S0();
                    case 23:
                        return Pb.a1();
                    case 24:
                        return Pb.I0();
                    case 25:
                        return Pb.O0();
                    case 26:
                        return Pb.J0();
                    case 27:
                        return Pb.R0();
                    case 28:
                        return Pb.G0();
                    default:
                        return Pb.P0();
                }
        }
    }

    /**
     * The kind is not range-checked here, and an unknown value resolves to Pb.P0() instead of
     * failing.
     */
    public SupplierFactory(byte kind) {
        this.kind = kind;
    }
}
