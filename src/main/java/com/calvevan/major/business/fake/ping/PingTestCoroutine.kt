/*
 * Runs 20 rounds of a one-packet system ping against an address and posts progress through the
 * view model's LiveData. The input must first match an IPv4 pattern or a simple domain pattern.
 * Otherwise status -1 is posted and nothing is run. The view model's transmit and receive counters
 * are reset, then updated each round. Status 3 marks the start, 1 a finished round and 2 the last
 * round.
 */
package com.calvevan.major.business.fake.ping

import kotlinx.coroutines.delay
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.regex.Pattern

suspend fun startPingTest(address: String, pingViewModel: FakePingTestViewModel) {
    // IPv4 address
    val regex =
        "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))"
    if (!Pattern.matches(regex, address)) {
        if (!Pattern.compile("(https?://)?(www\\.)?([a-zA-Z0-9]+)\\.([a-zA-Z]+)").matcher(address)
                .matches()
        ) {
            pingViewModel.resultLiveData.postValue(
                FakePingTestViewModel.PingResult(
                    -1, "网址或者IP不合法", 0, 0, "", -1
                )
            )
            return
        }
    }
    pingViewModel.currentTransmitCount = 0
    pingViewModel.currentReceiverCount = 0

    // Each round waits 500 ms before pinging, and the ping itself can add up to its 5-second
    // deadline.
    for (i in 1..20) {
        delay(500)
        if (i == 1) {
            pingViewModel.resultLiveData.postValue(
                FakePingTestViewModel.PingResult(
                    3,
                    "开始测试",
                    0,
                    0,
                    "",
                    -1
                )
            )
        }

        // "-1" marks a value that was not parsed. Index 0 holds the average RTT and index 1 the
        // loss text.
        var result = arrayOf("-1", "-1")

        // -c 1 sends one packet and -w 5 ends the command after at most 5 seconds.
        val cmd = "/system/bin/ping -c 1 -w 5 $address"
        var exec: Process? = null
        val allString: String? =
            try {
                // Reading to the end of the output blocks the calling thread until the process
                // closes its stdout.
                exec = Runtime.getRuntime().exec(cmd)
                val inputStream = exec!!.inputStream
                val reader =
                    BufferedReader(InputStreamReader(inputStream))
                val sb = StringBuilder()
                while (true) {
                    val line = reader.readLine() ?: break
                    sb.append(line).append("\n")
                }
                reader.close()
                inputStream.close()
                sb.toString()
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } finally {
                // The process is destroyed in every case, including after an IOException.
                exec?.destroy()
            }

        // Average round-trip time and packet loss from the ping summary
        if (allString != null) {
            try {
                val tempInfo: String =
                    allString.substring(allString.indexOf("min/avg/max/mdev") + 19)
                val temps: List<String> = tempInfo.split("/").dropLastWhile { it.isEmpty() }
                val status: String = allString.substring(allString.indexOf("received,"))
                // "received," is 9 characters long, so "1 received, 0% packet loss" yields "0%".
                result[1] = status.substring(9, status.indexOf("packet")).trim()
                result[0] = temps[1]
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The transmit count rises every round, even when the ping failed or its output did not
        // parse.
        pingViewModel.currentTransmitCount++
        if (result.size >= 2) {
            if (result[0] != "-1") {
                if (result[1] != "-1") {
                    // A round counts as received only when the average parsed and the loss is
                    // exactly "0%".
                    if (result[1].equals("0%")) {
                        pingViewModel.currentReceiverCount++;
                    }
                }
            }
        }
        // lossPercent holds the loss percentage so far. For example, 20 sent and 18 received gives (20 -
        // 18) / 20 * 100 = 10. The transmit count is at least 1 here.
        pingViewModel.lossPercent =
            pingViewModel.format.format((pingViewModel.currentTransmitCount.toFloat() - pingViewModel.currentReceiverCount.toFloat()) / pingViewModel.currentTransmitCount.toFloat() * 100)
        try {
            // "12.3" becomes 12. An unparsed "-1" sets averageRtt to -1.
            pingViewModel.averageRtt = result[0].toDouble().toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // Only the twentieth round posts status 2.
        val status = if (i == 20) {
            2
        } else {
            1
        }
        pingViewModel.resultLiveData.postValue(
            FakePingTestViewModel.PingResult(
                status, "测速完成", pingViewModel.currentTransmitCount,
                pingViewModel.currentReceiverCount, pingViewModel.lossPercent, pingViewModel.averageRtt
            )
        )
    }

}
