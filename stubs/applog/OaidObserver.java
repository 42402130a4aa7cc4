package applog;

/** Stand-in for the app-log SDK's observer of the device's OAID. */
public interface OaidObserver {
    void onOaidLoaded(Oaid oaid);

    class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}
