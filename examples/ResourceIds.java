/*
 * Prints three resource ids as eight-digit hex, then shows the id stored in the camera-zoom
 * styleable slot beside R.attr.cameraZoom so the two can be compared.
 */
import com.google.android.gms.R;

// A caller of the table: prints a few ids and reads one styleable slot.
public class ResourceIds {
    public static void main(String[] args) {
        System.out.printf("R.layout.main     = 0x%08x%n", R.layout.main);
        System.out.printf("R.string.app_name = 0x%08x%n", R.string.app_name);
        System.out.printf("R.id.login_btn    = 0x%08x%n", R.id.login_btn);
        // MapAttrs_cameraZoom is an index into the MapAttrs array, not an id, so indexing yields
        // the attribute id held in that slot.
        int zoom = R.styleable.MapAttrs[R.styleable.MapAttrs_cameraZoom];
        System.out.printf("R.styleable.MapAttrs[MapAttrs_cameraZoom] = 0x%08x, R.attr.cameraZoom = 0x%08x%n",
                zoom, R.attr.cameraZoom);
    }
}
