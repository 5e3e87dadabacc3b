/*
 * Reports whether the device looks rooted. It first runs a filesystem search for a file named su
 * and reads its first output line. If that finds nothing or throws, it checks whether any path
 * listed in Gayo_Preferences.RootFilesPath exists as a regular file.
 */
package bralenor.homein.Root;

import bralenor.homein.Preferences.Gayo_Preferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Gayo 루트
 */
public class Gayo_Root {

    //기기의 루팅 여부를 확인합니다
    public static boolean GetRootingDevice() {
        boolean is_root = false;

        try {
            // Any exception from starting the process or reading its output is swallowed. is_root
            // stays false, so the path list is still checked.
            Process process = Runtime.getRuntime().exec("find / -name su");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            // 첫 번째 결과 줄만 확인
            if (reader.ready() && reader.readLine().contains("/su"))
                is_root = true;
        } catch (Exception e) {
        }

        if (is_root == false)
            is_root = checkRootingFiles(Gayo_Preferences.RootFilesPath);

        return is_root;
    }

    private static boolean checkRootingFiles(String[] str) {
        boolean result = false;

        // Stops at the first path that is an existing regular file. Directories don't count, and
        // an empty array gives false.
        for (String rooting_file_path : str) {
            File rooting_file = new File(rooting_file_path);
            if (rooting_file.exists() && rooting_file.isFile() == true) {
                result = true;
                break;
            }
        }

        return result;
    }
}
