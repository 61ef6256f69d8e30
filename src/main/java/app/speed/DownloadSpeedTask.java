/*
 * Measures download throughput by fetching a file over a raw socket with a hand-written HTTP GET.
 * The response is read in 10 KiB chunks, and the bytes and duration of each window are recorded in
 * speedInfo. The running speed is updated as windows close; when reading ends,
 * NetworkSpeedInfo.calculateSpeed turns the recorded windows into avgSpeed. Setting cancelled
 * stops the read loop and any further attempts. The task sets timedOut itself when it hits a size
 * or time limit.
 */
package app.speed;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;

import app.util.LogUtil;

public class DownloadSpeedTask implements Runnable{

    public static final String TAG = DownloadSpeedTask.class.getSimpleName();
    public NetworkSpeedInfo speedInfo = new NetworkSpeedInfo();
    public boolean cancelled;
    public boolean timedOut;

    @Override
    public void run() {
        // Results and flags are reset only here, so bytes and samples from a failed attempt carry
        // over into the next one, and a cancel set before run starts is cleared.
        speedInfo.speed = 0;
        speedInfo.avgSpeed = 0;
        speedInfo.finishedBytes = 0;
        speedInfo.durationList = new ArrayList<>();
        speedInfo.bytesList = new ArrayList<>();
        cancelled = false;
        timedOut = false;
        // Up to three attempts; a finished download, a cancel or a timeout stops any further retries.
        for (int attempt = 0; attempt < 3; attempt++){
            if (cancelled || timedOut)
                break;
            BufferedWriter bufferedWriter = null;
            Socket socket = null;
            InputStream inputStream = null;
            try {
                // The system property "speedtest.url" points the test at another file server.
                String link = System.getProperty("speedtest.url", "http://static.iqiyi.com/ext/common/IQIYIsetup_appstore.exe");
                String host = null;
                if (!TextUtils.isEmpty(link)){
                    URL url = new URL(link);
                    host = url.getHost();
                    // A URL without an explicit port gets port 80.
                    InetSocketAddress socketAddress = new InetSocketAddress(host, url.getPort() == -1 ? 80 : url.getPort());

                    socket = new Socket();
                    socket.connect(socketAddress,5000);
                    socket.setReceiveBufferSize(4096000);
                    // Each read blocks for at most 5 s; a timeout throws, and the catch then moves
                    // on to the next attempt with the counts so far kept.
                    socket.setSoTimeout(5000);
                    bufferedWriter = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
                    // The raw response is read below, headers included, so header bytes also count
                    // toward finishedBytes.
                    bufferedWriter.write("GET "+link+" HTTP/1.1\r\n");
                    bufferedWriter.write("Host: "+host+"\r\n");
                    bufferedWriter.write("Connection: close \r\n");
                    bufferedWriter.write("User-Agent: Mozilla/5.0 (Windows NT 6.3; rv:36.0) Gecko/20100101 Firefox/36.0 \r\n");
                    bufferedWriter.write("\r\n");
                    bufferedWriter.flush();
                    inputStream = socket.getInputStream();
                }else {
                    continue;
                }
                boolean max = false;
                long startTime = System.currentTimeMillis();
                byte[] arr = new byte[10240];
                long count = 0;
                int hadWriteTimes = 0;
                long currentTime = startTime;
                long tmpDur = 0;
                while (true){
                    int read = inputStream.read(arr);
                    if (read == -1 || cancelled || timedOut)
                        break;
                    long currentTime1 = System.currentTimeMillis();
                    hadWriteTimes++;
                    count += read;
                    speedInfo.finishedBytes += read;
                    // A window closes after 100 KiB or more than 20 reads. Example: 102400 bytes
                    // in 200 ms give 102400*1000/(1024*200) = 500 KiB/s.
                    if (count >= 100*1024 || hadWriteTimes > 20) {
                        long dur = currentTime1 - currentTime;
                        // A zero-length window is left out of the lists, but its counters are
                        // still reset below.
                        if (dur > 0) {
                            speedInfo.bytesList.add(count);
                            speedInfo.durationList.add(dur);
                            int ratio = 10;
                            // The shown speed ignores windows shorter than a tenth of the last
                            // accepted one: after a 500 ms window, a 40 ms window is recorded but
                            // leaves speed unchanged.
                            if (tmpDur == 0 || dur >= tmpDur / ratio)
                            {
                                speedInfo.speed = (count * 1000 / (1024 * dur));
                                tmpDur = dur;
                            }
                        }
                        currentTime = currentTime1;
                        hadWriteTimes = 0;
                        count = 0;
                    }

                    // Checked once, the first time the total passes 4 MiB; if that took more than
                    // 8 whole seconds, the run stops early.
                    if (!max && speedInfo.finishedBytes > (4 * 1024 * 1024)) {
                        max = true;
                        long dur = (currentTime1 - startTime) / 1000;
                        if (dur > 8){
                            timedOut = true;
                            break;
                        }
                    }
                    // Hard cap of 100 MiB per run.
                    if (speedInfo.finishedBytes > (100 * 1024 * 1024)) {
                        LogUtil.log(TAG, "大于100M了");
                        timedOut = true;
                        break;
                    }
                    // Counts whole seconds, so the read stops once 11 s have passed, not at 10.
                    long dur = (currentTime1 - startTime) / 1000;
                    if (dur > 10){
                        LogUtil.log(TAG, "超过10s了");
                        timedOut = true;
                        break;
                    }
                    if (cancelled)
                        break;
                    LogUtil.log(TAG, "read count : "+read +" count : " + speedInfo.finishedBytes);
                }
                long currentTime1 = System.currentTimeMillis();
                LogUtil.log(TAG, "read time : " + (currentTime1 - startTime));
                // Under 1 KiB in total counts as a failed attempt; since finishedBytes is not
                // reset, later attempts add to it.
                if (speedInfo.finishedBytes < 1024)//文件小于1k
                    continue;
                currentTime1 = System.currentTimeMillis();
                // avgSpeed is still computed after a size or time limit stops the read; a result
                // of -1 leaves it at 0.
                if (currentTime1 - startTime > 0){
                    long calculateSpeed = speedInfo.calculateSpeed();
                    if (calculateSpeed != -1)
                        speedInfo.avgSpeed = calculateSpeed;
                }
                //下载结束
                break;
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                try {
                    if (inputStream != null)
                        inputStream.close();
                    if (bufferedWriter != null)
                        bufferedWriter.close();
                    if (socket != null)
                        socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }
    }
}
