package app.speed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class PingLatencyTask implements Runnable {
    public int latency = -1;

    public PingLatencyTask(SpeedTestBase base) {
    }

    @Override
    public void run() {
        try {
            // Sends three pings; the summary line of the ping output holds the min/avg/max
            // round-trip times.
            // The system property "speedtest.ping" points the ping at another host.
            Process exec = Runtime.getRuntime().exec("ping -c 3 " + System.getProperty("speedtest.ping", "www.baidu.com"));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()));
            try {
                latency = readLatency(bufferedReader);
            } finally {
                bufferedReader.close();
                exec.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The integer part of the average round-trip time in ping's output, or -1 without a summary line.
     */
    static int readLatency(BufferedReader bufferedReader) throws IOException {
            String readText = null;
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (line.contains("avg")) {
                    readText = line;
                    break;
                }
            }
            if (readText != null) {
                // The search for "/" starts at index 20 to skip the label part of the line; the
                // latency is the integer part of the average field.
                int avgRttBegin = readText.indexOf("/", 20);
                int avgRttEnd = readText.indexOf(".", avgRttBegin);
                String rttStr = readText.substring(avgRttBegin + 1, avgRttEnd);
                // latency stays -1 if no summary line is found or parsing throws.
                return Integer.parseInt(rttStr);
            }
            return -1;
    }
}
