/*
 * Part of the stand-in for the cloud backend (see CloudStandIn): the HCP report document, a one-page PDF that lists
 * the doses the account logged in the report's period.
 */
package standin.cloud

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

object Pdf {
    fun report(report: JsonObject, account: Account): ByteArray {
        val start = report.get("startDate")
        val end = report.get("endDate")
        val doses = account.collection("medication-administrations").values
            .filter { it.get("userDeleted")?.asBoolean != true }
            .mapNotNull { it.get("effectiveDateTime")?.asString }
            .filter { Records.compare(JsonPrimitive(it), start) >= 0 && Records.compare(JsonPrimitive(it), end) <= 0 }
            .sorted()
        val lines = listOf("Logbook report ${report.get("reportKey").asString}", account.email,
            "${start.asString} - ${end.asString}", "Doses logged: ${doses.size}") + doses
        return document(lines)
    }

    private fun document(lines: List<String>): ByteArray {
        val text = lines.mapIndexed { i, line ->
            "BT /F1 11 Tf 50 ${780 - 16 * i} Td (${line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
        }.joinToString("\n")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream"
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}
