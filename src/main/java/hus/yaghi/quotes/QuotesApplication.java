/*
 * Creates the shared DataBaseManager at process start, so any activity can reach it through
 * instance().
 */
package hus.yaghi.quotes;

import android.app.Application;

import hus.yaghi.quotes.database.DataBaseManager;

public class QuotesApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        DataBaseManager.init(this);
    }
}
