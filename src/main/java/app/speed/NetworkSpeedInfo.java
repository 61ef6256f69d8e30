/*
 * Holds what DownloadSpeedTask writes during a download: the latest window speed and the final
 * average, both in KiB/s, the total byte count, and paired lists of per-window bytes and durations
 * in ms. calculateSpeed reduces those lists to one estimate.
 */
package app.speed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NetworkSpeedInfo {
    /**
     * Volatile, so a reader on another thread sees the latest value.
     */
    public volatile long speed = 0;
    public volatile long avgSpeed = 0;
    public long finishedBytes = 0;
    public List<Long> durationList;
    public List<Long> bytesList;


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("NetworkSpeedInfo{");
        sb.append("speed=").append(speed);
        sb.append(", avgSpeed=").append(avgSpeed);
        sb.append(", hadFinishedBytes=").append(finishedBytes);
        sb.append(", tmpDurList=").append(durationList);
        sb.append(", tmpBytesList=").append(bytesList);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Skips the first third of the windows and averages the rest; empty lists or a zero total
     * duration give -1. Example: three windows of 102400 bytes taking 200, 100 and 100 ms; the
     * first is skipped, the average is 1000 KiB/s, and no window lies strictly between 1000 and
     * 1400, so 1000 is returned.
     */
    public long calculateSpeed(){
        int from = bytesList.size() /3;
        long filterSize = 0;
        for (int i = from ; i < bytesList.size(); i++) {
            filterSize += bytesList.get(i);
        }
        long filterDur = 0;
        for (int i = from; i < durationList.size(); i++) {
            filterDur += durationList.get(i);
        }
        long speedAvgNew = 0;
        if (filterDur != 0)
            speedAvgNew = filterSize * 1000 / (filterDur * 1024);
        else return -1;
        List<Long> speedList = new ArrayList<>();
        // Indexes bytesList by durationList's positions; DownloadSpeedTask keeps the two lists the
        // same length by always adding to both together.
        for (int i = 0 ; i < durationList.size(); i++) {
            long durTmp = durationList.get(i);
            long sizeTmp = bytesList.get(i);
            if (durTmp > 0){
                long speed = (sizeTmp * 1000 / (durTmp * 1024));
                if (speed > speedAvgNew && speed < 1.4 * speedAvgNew)
                {
                    speedList.add(speed);
                }
            }
        }
        Collections.sort(speedList);
        int size = speedList.size();
        // With more than 10 kept samples, the tenth-highest is returned; with 2 to 10, the lowest.
        if (size > 10)
            return speedList.get(size - 10);
        else if (size > 1)
            return speedList.get(0);
        return speedAvgNew;
    }
}
