package applog;

/** Stand-in for the app-log SDK's instance: its device id and the observers of its ids. */
public interface AppLogInstance {
    String getDid();

    void addDataObserver(DataObserver observer);

    void addOaidObserver(OaidObserver observer);
}
